/*
 * When the search box's clear control fires, closes the dropdown and selects the current camera
 * center instead; it always returns false.
 */
package net.daum.android.joy.gui.posting.write;

import net.daum.android.joy.gui.view.Toggleable;

class SearchClearListener implements Toggleable {
	final LocationPickerFragment owner;

    SearchClearListener(LocationPickerFragment owner) {
	    this.owner = owner;
    }

	@Override
	public boolean isEnabled() {
		owner.searchInput.dismissDropDown();
		owner.useCurrentCameraPosition();
        return false;
	}
}
