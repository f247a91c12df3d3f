/*
 * Click listener that forwards any click to the activity's openMapApp(), whichever view was
 * clicked.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

class OpenMapListener implements View.OnClickListener {
  final AssetLocationViewerActivity_ activity;

  OpenMapListener(AssetLocationViewerActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.openMapApp();
  }
}
