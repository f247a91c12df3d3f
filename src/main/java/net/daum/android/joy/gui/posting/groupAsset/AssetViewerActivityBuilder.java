/*
 * Builds the intent that opens the asset viewer, on top of the AndroidAnnotations activity intent
 * builder, with the asset list and a start position as extras. startForResult launches through the
 * fragment when one is set, so the result returns to that fragment, and through the base builder
 * otherwise.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.util.List;

import net.daum.android.joy.model.Asset;

public class AssetViewerActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AssetViewerActivityBuilder> {

	private Fragment fragment;

	public AssetViewerActivityBuilder(Context context) {
		super(context, AssetViewerActivity_.class);
	}

	@Override
	public void startForResult(int requestCode) {
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			super.startForResult(requestCode);
		}
	}

	public AssetViewerActivityBuilder assets(List<Asset> assets) {
		// The cast requires the passed list to be Serializable at runtime; otherwise it throws
		// ClassCastException.
		return super.extra("assets", (Serializable) assets);
	}

	public AssetViewerActivityBuilder position(int position) {
		return super.extra("position", position);
	}

}
