/*
 * Hosts the group's storage screen: a pager of four asset-type lists (photo, video, link,
 * location), with one filter button for each. The fragment is retained, so its adapter fields
 * survive activity recreation. onActivityCreated prepares the pager, and showLoadedAssets later
 * attaches the pages. Tab clicks and swipes both end in selectedIndex, which indexes
 * filterButtons, assetTypes and adapters alike; loadCurrentPage then loads that page and reports
 * its type to PostingListActivity. reset detaches everything until the next showLoadedAssets.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.daum.android.joy.FontManager;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.egg.EastEggActivity;
import net.daum.android.joy.gui.posting.HackyViewPager;
import net.daum.android.joy.gui.posting.PostingListActivity;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.model.AssetType;
import net.daum.android.joy.utils.ActivityStarter;
import net.daum.android.joy.utils.ResourceUtils;

/**
 * 그룹 알림판 : 저장소
 */
public class GroupAssetBaseFragment extends Fragment {

	JoyBaseApplication analytics;

	private AssetTypePagerAdapter pagerAdapter;
	HackyViewPager pager;
	ProgressBar progressBar;
	Button photoFilterButton;
	Button mediaFilterButton;
	Button linkFilterButton;
	Button locationFilterButton;

	private List<Button> filterButtons = new ArrayList<Button>();

	private List<AssetType> assetTypes = Arrays.asList(AssetType.PHOTO, AssetType.VIDEO, AssetType.LINK, AssetType.LOCATION);

	int selectedIndex = 0;	// 기본값은 앨범

	AssetListAdapter photoAdapter;
	AssetListAdapter videoAdapter;
	AssetListAdapter linkAdapter;
	AssetListAdapter locationAdapter;

	List<AssetListAdapter> adapters;


	String groupId;

	/**
	 * setRetainInstance(true) 호출하여 Fragment 재활용
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		FragmentActivity activity = getActivity();

		if (activity instanceof  PostingListActivity) {
			PostingListActivity postingListActivity = (PostingListActivity) activity;
			groupId = postingListActivity.getGroupId();
			// Only the first fragment is registered; an existing registration is kept.
			if (postingListActivity.getGroupAssetFragment() == null) {
				postingListActivity.setGroupAssetFragment(this);
			}
		}
		setupPager();
		// The progress bar stays until showLoadedAssets hides it; the pager adapter is built here
		// but attached only there.
		progressBar.setVisibility(View.VISIBLE);
		pagerAdapter = new AssetTypePagerAdapter(this, assetTypes);
	}

	private void setupPager() {
		pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// With four types the limit is 3, so every page stays instantiated once the pager is
		// attached.
		pager.setOffscreenPageLimit(assetTypes.size() - 1); // 미리 로딩해두기
		pager.setOnPageChangeListener(new AssetTypePageChangeListener(this));
	}

	public void highlightSelectedTab() {
		final FragmentActivity activity = getActivity();

		if (activity != null) {
			// filterButtons must already be filled by initTabButtons, in the same order as
			// assetTypes.
			Button selectedButton = filterButtons.get(selectedIndex);
			for (Button button : filterButtons) {
				// 선택된 탭
				if (button == selectedButton) {
					button.setTextColor(ResourceUtils.getThemeColor(activity, R.attr.basic_text_color));
					FontManager.getInstance(activity).applyBoldFont(button);
				}
				// 다른 탭들 기본 모습으로 초기화
				else {
					button.setTextColor(getResources().getColor(R.color.asset_filter_button_default));
					FontManager.getInstance(activity).applyRegularFont(button);
				}
			}
		}
	}

	protected void initTabButtons() {
		// assetTypes 순서와 동일하게!
		this.filterButtons = Arrays.asList(
				photoFilterButton,
				mediaFilterButton,
				linkFilterButton,
				locationFilterButton
		);
	}

	protected void onTabClicked(View v) {
		// v must be one of the four filter buttons; its list index doubles as the asset-type and
		// page index.
		int index = filterButtons.indexOf(v);
		if (index == selectedIndex) {
			// 이미 선택된 tab 이면, 리스트 스크롤 맨위로 올리기
			scrollCurrentToTop();
			JoyBaseApplication.trackEvent(String.format("저장소 상단 %s 탭", assetTypes.get(index)), "Click", "저장소 스크롤 올림", null);
		}
		else {
			JoyBaseApplication.trackEvent(String.format("저장소 상단 %s 탭", assetTypes.get(index)), "Click", "저장소 탭 이동", null);
		}

		// Runs in both branches. Selecting another tab's page lets the page change listener do the
		// highlighting and loading.
		pager.setCurrentItem(index);
	}

	protected void onTabLongClicked() {
		Intent intent = new Intent(getActivity(), EastEggActivity.class);
		ActivityStarter.startActivitySafely(getActivity(), intent);
		JoyBaseApplication.trackEvent(String.format("저장소 상단 %s 탭", assetTypes.get(3)), "LongClick", "이스터에그", null);
	}

	public void showLoadedAssets() {
		progressBar.setVisibility(View.GONE);

		// Only the first call after creation or reset builds the adapter list in assetTypes order
		// and attaches the pages; later calls just hide the progress bar.
		if (adapters == null) {
			adapters = Arrays.asList(photoAdapter, videoAdapter, linkAdapter, locationAdapter);
			pager.setAdapter(this.pagerAdapter);
			pager.setCurrentItem(selectedIndex);
			highlightSelectedTab();
		}
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void reset() {
		progressBar.setVisibility(View.VISIBLE);
		// Detaching the pager drops its pages, and nulling adapters lets the next showLoadedAssets
		// reattach them.
		pager.setAdapter(null);
		if (adapters != null) {
			for (AssetListAdapter adapter : adapters) {
				adapter.reset();
			}
			adapters = null;
		}
	}

	/**
	 * Restarts, with async false, every page whose loading flag is still set.
	 */
	public void reloadPending() {
		if (adapters != null) {
			for (AssetListAdapter adapter : adapters) {
				if (adapter.isLoading()) {
					adapter.loadRecent(false);
				}
			}
		}
	}

	final void loadCurrentPage() {
		// Needs adapters to be set. A null asset type means createPage has not run for this page
		// yet; such a page is skipped here and loads when it is created.
		AssetListAdapter adapter = adapters.get(selectedIndex);
		if (adapter.getAssetType() != null) {
			if (!adapter.isLoading()) {
				adapter.loadRecent(true);
			}
			notifyAssetTypeSelected(adapter);
		}
	}

	public void scrollCurrentToTop() {
		if (adapters != null) {
			adapters.get(selectedIndex).scrollToTop();
		}
	}

	void notifyAssetTypeSelected(AssetListAdapter adapter) {
		FragmentActivity activity = getActivity();
		if (activity instanceof PostingListActivity) {
			AssetType assetType = adapter.getAssetType();

			// The activity receives the type's string form as its asset id.
			if (assetType != null) {
				((PostingListActivity) activity).setAssetId("" + assetType);
			}
		}
	}

	public List<Asset> getPhotoAssets() {
		List<Asset> assets = null;
		// Null until showLoadedAssets has built the adapters; otherwise the photo page's live
		// list.
		if (adapters != null) {
			int photoAdapterIndex = assetTypes.indexOf(AssetType.PHOTO);
			assets = adapters.get(photoAdapterIndex).getAssets();
		}
		return assets;
	}
}
