/*
 * An AssetGroupRowLayout that inflates the group asset list item layout into itself. It then finds
 * its three asset cells, the divider layout, and the month and year texts. create constructs the
 * row and calls onFinishInflate right away, so the fields are filled before bind is called. The
 * inflated flag keeps a second call from inflating again. The registration in init_ ties
 * onViewChanged to this view's own notifier.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.R;

public final class InflatedAssetGroupRowLayout extends AssetGroupRowLayout
		implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
	private boolean inflated = false;
	private final org.androidannotations.api.view.OnViewChangedNotifier holder_ = new org.androidannotations.api.view.OnViewChangedNotifier();

	public InflatedAssetGroupRowLayout(Context context) {
		super(context);
		init_();
	}

	public static AssetGroupRowLayout create(Context context) {
		InflatedAssetGroupRowLayout instance = new InflatedAssetGroupRowLayout(
				context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		// Inflation and lookup happen once, but super.onFinishInflate still runs on every call.
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.group_asset_list_item_view,
					InflatedAssetGroupRowLayout.this);
			holder_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier
				.replaceNotifier(holder_);
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		// All six fields that bind uses are set here. If the layout lacks any of these ids,
		// findViewById returns null for that field.
		centerRow = (AssetItemView) hasViews
				.findViewById(R.id.myCenterLayout);
		monthText = (TextView) hasViews.findViewById(R.id.monthDividerTextView);
		dividerLayout = (RelativeLayout) hasViews.findViewById(R.id.monthDividerLayout);
		rightRow = (AssetItemView) hasViews.findViewById(R.id.myRightLayout);
		leftRow = (AssetItemView) hasViews.findViewById(R.id.myLeftLayout);
		yearText = (TextView) hasViews.findViewById(R.id.yearDividerTextView);
	}

}
