/*
 * Builds an AssetListAdapter through create. During construction it takes activity from the
 * context when that is an Activity, and logs a warning otherwise. It then sets dataSource from
 * AssetApiFacade.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import net.daum.android.joy.facade.AssetApiFacade;

public final class GroupAssetListItemAdapter extends AssetListAdapter {

	private Context context;

	private GroupAssetListItemAdapter(Context context) {
        super(context);
		this.context = context;
		// This runs in the constructor so that dataSource is set before any loader uses it.
		isSingleItemType();
	}

	public static GroupAssetListItemAdapter create(Context context) {
		return new GroupAssetListItemAdapter(context);
	}

	private void isSingleItemType() {
		if (context instanceof Activity) {
            activity = (Activity) context;
		} else {
			Log
					.w("GroupAssetListItemAdapter_", "Due to Context class " + context.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
		}
        this.dataSource = AssetApiFacade.getInstance(context);
	}
}
