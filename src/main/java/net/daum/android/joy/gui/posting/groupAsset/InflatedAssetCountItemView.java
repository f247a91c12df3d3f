/*
 * An AssetTypeSummaryView that inflates its own count item layout and then looks up its count
 * text, name text and icon. create builds the view and calls onFinishInflate directly, so the
 * layout exists before use. The inflated flag keeps later calls from inflating a second time.
 * init_ registers the view with its own notifier, which onFinishInflate fires to run
 * onViewChanged.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

public final class InflatedAssetCountItemView extends AssetTypeSummaryView
		implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
	private boolean inflated = false;
	private final org.androidannotations.api.view.OnViewChangedNotifier holder_ = new org.androidannotations.api.view.OnViewChangedNotifier();

	public InflatedAssetCountItemView(Context context) {
		super(context);
		init_();
	}

	public static AssetTypeSummaryView create(Context context) {
		InflatedAssetCountItemView instance = new InflatedAssetCountItemView(
				context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.asset_count_list_item_view,
					InflatedAssetCountItemView.this);
			holder_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// The shared notifier is swapped for holder_ only while registering and is then restored,
		// so this view's listener lands on its own notifier alone.
		org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier
				.replaceNotifier(holder_);
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		countText = (TextView) hasViews
				.findViewById(R.id.countTextView);
		nameText = (TextView) hasViews
				.findViewById(R.id.nameTextView);
		iconView = (ImageView) hasViews
				.findViewById(R.id.iconImageView);
	}

}
