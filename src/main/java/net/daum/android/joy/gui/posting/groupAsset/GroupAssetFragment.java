/*
 * Wires the storage screen's views and adapters into GroupAssetBaseFragment through the
 * AndroidAnnotations view-notifier API. onCreate creates the four page adapters and registers this
 * fragment as a view-change listener. Once the view exists, onViewCreated fires that listener. The
 * listener looks up the buttons, pager and progress bar, attaches the tab listeners and fills
 * filterButtons. All of this runs before the base class's onActivityCreated, which uses the pager
 * and progress bar.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.posting.HackyViewPager;

/**
 * 그룹 알림판 : 저장소
 */
public final class GroupAssetFragment extends GroupAssetBaseFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

	private View rootView;
	private final org.androidannotations.api.view.OnViewChangedNotifier lifecycleHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swaps in this fragment's notifier so that the registration in injectDependencies lands
		// on it; the previous notifier is restored after super.onCreate.
		org.androidannotations.api.view.OnViewChangedNotifier contextHolder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper);
		injectDependencies(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(contextHolder);
	}

	@Override
	public View findViewById(int id) {
		// Null before onCreateView has set the root, so an earlier lookup finds nothing.
		return this.rootView == null ? null : this.rootView.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Falls back to inflating the storage layout when the base class provides no view.
		if (this.rootView == null) {
			this.rootView = inflater.inflate(R.layout.group_asset_fragment, container, false);
		}
		return this.rootView;
	}

	private void injectDependencies(Bundle savedInstanceState) {
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
		this.analytics = JoyApplication_.getApplicationInstance();
		// The adapters exist from onCreate on, before showLoadedAssets puts them in the adapters
		// list.
		this.linkAdapter = GroupAssetListItemAdapter.create(getActivity());
		this.videoAdapter = GroupAssetListItemAdapter.create(getActivity());
		this.photoAdapter = GroupAssetListItemAdapter.create(getActivity());
		this.locationAdapter = GroupAssetListItemAdapter.create(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Triggers onViewChanged below, with this fragment as the view source.
		this.lifecycleHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
	}

	public static GroupAssetFragmentBuilder builder() {
		return new GroupAssetFragmentBuilder();
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		this.linkFilterButton = (Button) hasViews.findViewById(R.id.linkFilterButton);
		this.mediaFilterButton = (Button) hasViews.findViewById(R.id.mediaFilterButton);
		this.pager = (HackyViewPager) hasViews.findViewById(R.id.groupAssetPager);
		this.photoFilterButton = (Button) hasViews.findViewById(R.id.photoFilterButton);
		this.progressBar = (ProgressBar) hasViews.findViewById(R.id.loadProgressBar);
		this.locationFilterButton = (Button) hasViews.findViewById(R.id.locationFilterButton);
		// Each button gets a listener only if the layout contains it. Every tap routes to
		// onTabClicked, and only location also gets the long press.
		if (this.photoFilterButton != null) {
			this.photoFilterButton.setOnClickListener(new PhotoFilterClickListener(this));
		}
		if (this.mediaFilterButton != null) {
			this.mediaFilterButton.setOnClickListener(new MediaFilterClickListener(this));
		}
		if (this.linkFilterButton != null) {
			this.linkFilterButton.setOnClickListener(new LinkFilterClickListener(this));
		}
		if (this.locationFilterButton != null) {
			this.locationFilterButton.setOnClickListener(new LocationFilterClickListener(this));
			this.locationFilterButton.setOnLongClickListener(new LocationFilterLongClickListener(this));
		}
		// Fills filterButtons only after the lookups above, since it reads these button fields.
		initTabButtons();
	}
}
