package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.R;

/**
 * Count row view that inflates its own layout and looks up its icon and texts.
 */
public final class InflatedAssetCountItemView extends AssetTypeSummaryView
		implements org.a.a.d.a_2, org.a.a.d.b {
	private boolean inflated = false;
	private final org.a.a.d.c holder_ = new org.a.a.d.c();

	public InflatedAssetCountItemView(Context context) {
		super(context);
		init_();
	}

	/**
	 * onFinishInflate is called here because the view is created in code, not from XML.
	 */
	public static AssetTypeSummaryView create(Context context) {
		InflatedAssetCountItemView instance = new InflatedAssetCountItemView(
				context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		// Inflation and lookup happen only on the first call.
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.asset_count_list_item_view,
					InflatedAssetCountItemView.this);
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
		countText = (TextView) hasViews
				.findViewById(R.id.countTextView);
		nameText = (TextView) hasViews
				.findViewById(R.id.nameTextView);
		iconView = (ImageView) hasViews
				.findViewById(R.id.iconImageView);
	}

}
