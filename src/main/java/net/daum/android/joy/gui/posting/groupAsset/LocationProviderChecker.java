/*
 * Handles the map's my-location button by checking two location providers before the map acts.
 * When both are disabled, it shows one settings dialog and returns true, which consumes the click.
 * Otherwise it shows a dialog for each disabled provider, shows a toast when there is no network
 * connection, and returns false so the map's default my-location behaviour still runs.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.maps.GoogleMap;

import net.daum.android.joy.R;
import net.daum.android.joy.utils.ErrorCodes;
import net.daum.android.joy.utils.SystemUtil;
import net.daum.android.joy.utils.ToastUtils;

class LocationProviderChecker implements GoogleMap.OnMyLocationButtonClickListener {
  final AssetLocationViewer activity;

  LocationProviderChecker(AssetLocationViewer activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMyLocationButtonClick() {
    LocationManager lm = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);
    boolean isGPSEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    boolean isNetworkEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

    boolean consumed = false;

    if (!isGPSEnabled && !isNetworkEnabled) {
      // no location provider is enabled
      activity.showGpsSettingsDialog(R.string.write_location_confirm_goto_setting_to_enable_provider);
      consumed = true;
    } else {
      if (!isGPSEnabled) {
        activity.showGpsSettingsDialog(R.string.write_location_confirm_goto_setting_to_enable_network_provider);
      }
      if (!isNetworkEnabled) {
        activity.showGpsSettingsDialog(R.string.write_location_confirm_goto_setting_to_enable_gps_provider);
      }

      // check network connectivity
      if (!SystemUtil.isNetworkConnected(activity)) {
        ToastUtils.show(activity, activity.messageResolver.getMessageByKey(ErrorCodes.CannotConnectToNetwork.toString()));
      }
    }

    return consumed;
  }
}
