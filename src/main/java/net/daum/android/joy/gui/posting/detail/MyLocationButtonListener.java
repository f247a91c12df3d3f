/*
 * Decides what happens when the map's my-location button is tapped, by checking the device's
 * location providers and network connectivity.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.maps.GoogleMap;

import net.daum.android.joy.R;
import net.daum.android.joy.utils.ErrorCodes;
import net.daum.android.joy.utils.SystemUtil;
import net.daum.android.joy.utils.ToastUtils;

class MyLocationButtonListener implements GoogleMap.OnMyLocationButtonClickListener {

	final PostingLocationViewer outerActivity;

	MyLocationButtonListener(PostingLocationViewer outer) {
		outerActivity = outer;
	}

	@Override
	public boolean onMyLocationButtonClick() {
		LocationManager manager = (LocationManager)outerActivity.getSystemService(Context.LOCATION_SERVICE);
		boolean isEnabledNetworkProvider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		boolean isEnabledGpsProvider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean isOnlyGooglePlayServiceProvider;
		// With both providers off, one dialog covers both and the method returns true, which under
		// the Maps API consumes the click so the map does not move to the user's location.
		if ((isEnabledNetworkProvider == false) && (isEnabledGpsProvider == false)) {
			outerActivity.showGpsDialog(R.string.write_location_confirm_goto_setting_to_enable_provider);
			isOnlyGooglePlayServiceProvider = true;
		} else {
			isOnlyGooglePlayServiceProvider = false;
			// Here at least one provider is on, so at most one of the next two dialogs appears;
			// for example GPS on and network off shows only the network dialog.
			if (isEnabledNetworkProvider == false) {
				outerActivity.showGpsDialog(R.string.write_location_confirm_goto_setting_to_enable_network_provider);
			}
			if (isEnabledGpsProvider == false) {
				outerActivity.showGpsDialog(R.string.write_location_confirm_goto_setting_to_enable_gps_provider);
			}
			// Connectivity is checked only in this branch; without it a toast appears, and
			// returning false still lets the map handle the click.
			boolean networkAvailable = SystemUtil.isNetworkAvailable(outerActivity);
			if (!networkAvailable) {
				ToastUtils.showToast(outerActivity, outerActivity.locationUtils.getMessageByKey(ErrorCodes.CannotConnectToNetwork.toString()));
			}
		}
		return isOnlyGooglePlayServiceProvider;
	}
}
