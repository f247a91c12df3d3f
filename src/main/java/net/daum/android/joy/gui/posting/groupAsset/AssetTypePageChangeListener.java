/*
 * Keeps the fragment in step with swipes: each page change records the new index first, because
 * re-highlighting tabs and loading the page both read selectedIndex.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.support.v4.view.ViewPager;

class AssetTypePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final GroupAssetBaseFragment fragment;

	AssetTypePageChangeListener(GroupAssetBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		this.fragment.selectedIndex = position;
		this.fragment.highlightSelectedTab();
		this.fragment.loadCurrentPage();
	}
}
