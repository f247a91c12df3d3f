/*
 * Confirm handler for the dialog built by showGpsSettingsDialog: it opens the system location
 * source settings through ActivityStarter.startActivitySafely and does not finish the viewer
 * activity.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Intent;
import android.provider.Settings;

import net.daum.android.joy.gui.common.ConfirmListener;
import net.daum.android.joy.utils.ActivityStarter;

class LocationSettingsListener implements ConfirmListener {
  final AssetLocationViewer activity;

  LocationSettingsListener(AssetLocationViewer activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    ActivityStarter.startActivitySafely(activity, intent);
  }
}
