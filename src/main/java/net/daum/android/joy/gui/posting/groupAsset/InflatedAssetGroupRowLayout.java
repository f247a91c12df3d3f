package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.R;

/**
 * Row layout that inflates its own content and looks up its child views.
 */
public final class InflatedAssetGroupRowLayout extends AssetGroupRowLayout
		implements org.a.a.d.a_2, org.a.a.d.b {
	private boolean inflated = false;
	private final org.a.a.d.c holder_ = new org.a.a.d.c();

	public InflatedAssetGroupRowLayout(Context context) {
		super(context);
		init_();
	}

	/**
	 * Built in code rather than from XML, so the framework never calls onFinishInflate; create
	 * calls it once itself.
	 */
	public static AssetGroupRowLayout create(Context context) {
		InflatedAssetGroupRowLayout instance = new InflatedAssetGroupRowLayout(
				context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		// The flag keeps inflation and view lookup to the first call; later calls only reach
		// super.
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.group_asset_list_item_view,
					InflatedAssetGroupRowLayout.this);
			holder_.a((org.a.a.d.a_2) this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		org.a.a.d.c previousNotifier = org.a.a.d.c
				.a(holder_);
		org.a.a.d.c.a((org.a.a.d.b) this);
		org.a.a.d.c.a(previousNotifier);
	}

	@Override
	public void a(org.a.a.d.a_2 hasViews) {
		centerRow = (AssetItemView) hasViews
				.findViewById(R.id.myCenterLayout);
		monthText = (TextView) hasViews.findViewById(R.id.monthDividerTextView);
		dividerLayout = (RelativeLayout) hasViews.findViewById(R.id.monthDividerLayout);
		rightRow = (AssetItemView) hasViews.findViewById(R.id.myRightLayout);
		leftRow = (AssetItemView) hasViews.findViewById(R.id.myLeftLayout);
		yearText = (TextView) hasViews.findViewById(R.id.yearDividerTextView);
	}

}
