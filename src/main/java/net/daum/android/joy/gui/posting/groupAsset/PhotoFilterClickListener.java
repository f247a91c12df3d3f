/*
 * Forwards a tap on the photo filter button to onTabClicked, which selects the first page or
 * scrolls it to the top.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

class PhotoFilterClickListener implements View.OnClickListener {
	final GroupAssetFragment fragment;

	PhotoFilterClickListener(GroupAssetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.onTabClicked(view);
	}
}
