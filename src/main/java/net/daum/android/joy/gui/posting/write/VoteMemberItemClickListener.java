/*
 * Click handler on a vote member row that flips that member's selected state and check mark.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class VoteMemberItemClickListener implements View.OnClickListener {
	final VoteMemberItemViewImpl item;

	VoteMemberItemClickListener(VoteMemberItemViewImpl item) {
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		item.toggleSelected();
	}
}
