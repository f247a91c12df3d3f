/*
 * Forwards a tap on the link filter button to the fragment's onTabClicked, which picks the page by
 * button index.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

class LinkFilterClickListener implements View.OnClickListener {
	final GroupAssetFragment fragment;

	LinkFilterClickListener(GroupAssetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.onTabClicked(view);
	}
}
