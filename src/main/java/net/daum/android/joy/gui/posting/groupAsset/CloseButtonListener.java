/*
 * Click listener that forwards any click to the activity's closeView(), whichever view was
 * clicked.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
  final AssetLocationViewerActivity_ activity;

  CloseButtonListener(AssetLocationViewerActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.closeView();
  }
}
