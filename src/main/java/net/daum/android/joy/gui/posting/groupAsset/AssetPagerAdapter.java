/*
 * Supplies pages for the asset viewer's ViewPager, building a voice or video layout for each
 * position in the parent activity's asset list. The page view itself is the key object, so
 * isViewFromObject compares by identity. getCount reads parent.assets on every call, so the page
 * count follows that list.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import net.daum.android.joy.model.Asset;

class AssetPagerAdapter extends PagerAdapter {
	final AssetViewerBaseActivity parent;
	private View currentView;

	AssetPagerAdapter(AssetViewerBaseActivity assetViewerBaseActivity) {
		this.parent = assetViewerBaseActivity;
	}

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		return createAssetView(collection, position);
	}

	@Override
	public int getCount() {
		return parent.assets.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public View createAssetView(ViewGroup collection, int position) {
		Asset asset = parent.assets.get(position);
		switch (asset.type) {
		case VOICE:
			// The voice page is tagged with its position, so it can be found by index later.
			final AssetVoiceLayout bottomView = InflatedAssetVoiceLayout.create(parent, asset);
			bottomView.setTag(position);
			currentView = bottomView;
			break;
		case VIDEO:
			currentView = InflatedAssetVideoLayout.create(parent.getApplicationContext(), asset);
			break;
		}
		// The view is added to the activity's pager at index 0, not to the collection argument.
		parent.pager.addView(currentView, 0);
		return currentView;
	}	

	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {
		collection.removeView((View) view);
	}
}
