/*
 * Builds one pull-to-refresh list page per asset type for the fragment's pager. Position n is
 * paired with the fragment's nth adapter and nth asset type, so both lists must share one order. A
 * page's key object is its own view.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import net.daum.android.joy.R;
import net.daum.android.joy.model.AssetType;

class AssetTypePagerAdapter extends PagerAdapter {
	final GroupAssetBaseFragment fragment;
	private List<AssetType> assetTypes;

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		return createPage(collection, position);
	}

	public AssetTypePagerAdapter(GroupAssetBaseFragment fragment, List assetTypes) {
		this.fragment = fragment;
		this.assetTypes = assetTypes;
	}

	@Override
	public int getCount() {
		return this.assetTypes.size();
	}

	public View createPage(ViewGroup collection, int position) {
		View groupAssetItemLayout = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.group_asset_page_item,
				collection, false);
		collection.addView(groupAssetItemLayout);

		// fragment.adapters must already be set when the pager asks for pages; showLoadedAssets
		// fills it before attaching this adapter.
		AssetListAdapter adapter = this.fragment.adapters.get(position);
		bindViews(groupAssetItemLayout, adapter);
		adapter.setAssetType(this.assetTypes.get(position));
		adapter.setGroupId(this.fragment.groupId);
		// Only the selected page loads here, and only if it is not already loading. Other pages
		// load when they are selected through the page change listener.
		if (position == this.fragment.selectedIndex && !adapter.isLoading()) {
			adapter.loadRecent(true);
			this.fragment.notifyAssetTypeSelected(adapter);
		}
		return groupAssetItemLayout;
	}

	private void bindViews(View page, AssetListAdapter adapter) {
		PullToRefreshListView listView = (PullToRefreshListView) page.findViewById(R.id.groupAssetListView);
		listView.setShowIndicator(false);
		listView.setAdapter(adapter);
		adapter.setListView(listView);
		adapter.setEmptyView(page.findViewById(R.id.emptyViewLayout));
		adapter.setLoadProgress(page.findViewById(R.id.loadProgressBar));
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
		// Removes the page only while it is still a child of this container.
		if (view.getParent() == container) {
			container.removeView(view);
		}
	}

	@Override
	public boolean isViewFromObject(View v, Object o) {
		return v == ((View) o);
	}
}
