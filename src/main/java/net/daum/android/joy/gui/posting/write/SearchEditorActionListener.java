/*
 * Starts a place search on any editor action, whatever the actionId or event, and returns false so
 * the event is not consumed.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final LocationPickerFragment owner;

	SearchEditorActionListener(LocationPickerFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        owner.searchPlaces();
        return false;
	}
}
