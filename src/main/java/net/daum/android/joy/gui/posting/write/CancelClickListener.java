/*
 * Click listener that calls submit on the WriteActivity_ it holds, for whichever view was clicked.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final WriteActivity_ activity;

	CancelClickListener(WriteActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}
