/*
 * Builds the launch intent for AssetLocationViewerActivity_ and carries the asset as the "asset"
 * extra. When a fragment is set, startForResult sends the request through that fragment so the
 * result comes back to it; otherwise it goes through the base builder.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.Asset;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AssetLocationViewerIntentBuilder extends ActivityIntentBuilder<AssetLocationViewerIntentBuilder> {

  private Fragment fragment;

  public AssetLocationViewerIntentBuilder(Context context) {
    super(context, AssetLocationViewerActivity_.class);
  }

  @Override
  public void startForResult(int requestCode) {
    if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode);
    } else {
      super.startForResult(requestCode);
    }
  }

  public AssetLocationViewerIntentBuilder setAsset(Asset asset) {
    return super.extra("asset", asset);
  }
}
