/*
 * Routes a long press on the location filter button to onTabLongClicked; returning true consumes
 * it, so no click follows.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

class LocationFilterLongClickListener implements View.OnLongClickListener {
	final GroupAssetFragment fragment;

	LocationFilterLongClickListener(GroupAssetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(View view) {
		this.fragment.onTabLongClicked();
		return true;
	}
}
