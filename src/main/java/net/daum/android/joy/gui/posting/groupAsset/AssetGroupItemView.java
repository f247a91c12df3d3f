/*
 * Shows a storage group's name in a row; groupNameView must already be bound to a TextView before
 * bindGroup copies the asset's group name into it.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.model.Asset;

public class AssetGroupItemView extends RelativeLayout {
	TextView groupNameView;

	public AssetGroupItemView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public void bindGroup(Asset asset) {
		groupNameView.setText(asset.group.name);
	}
}
