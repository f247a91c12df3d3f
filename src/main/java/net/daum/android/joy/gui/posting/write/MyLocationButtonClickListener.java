/*
 * Handles the map's my-location button by checking location providers, network access and the
 * user's allow-my-location setting, then either prompts and consumes the click or resets the
 * picker for a new fix.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.maps.GoogleMap;

import net.daum.android.joy.R;
import net.daum.android.joy.utils.ErrorCodes;
import net.daum.android.joy.utils.SystemUtil;
import net.daum.android.joy.utils.ToastUtils;

class MyLocationButtonClickListener implements GoogleMap.OnMyLocationButtonClickListener {
	final LocationPickerFragment activity;

	MyLocationButtonClickListener(LocationPickerFragment activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMyLocationButtonClick() {
		LocationManager locationManager = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);
		boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean locationServiceAvailable;
		// With both providers off, a single combined settings prompt is shown and nothing else is
		// checked.
		if (!isNetworkEnabled && !isGPSEnabled) {
			activity.showGpsSettingsDialog(R.string.write_location_confirm_goto_setting_to_enable_provider);
			locationServiceAvailable = true;
		} else {
			// If one provider is still on, a prompt names the missing one, but the checks
			// continue.
			if (!isNetworkEnabled) {
				activity.showGpsSettingsDialog(R.string.write_location_confirm_goto_setting_to_enable_network_provider);
			}

			if (!isGPSEnabled) {
				activity.showGpsSettingsDialog(R.string.write_location_confirm_goto_setting_to_enable_gps_provider);
			}

			if (!SystemUtil.isNetworkAvailable(activity)) {
				ToastUtils.show(activity, activity.errorMessages.getMessageByKey(ErrorCodes.CannotConnectToNetwork.toString()));
				locationServiceAvailable = true;
			} else if (activity.userSettings.getAllowMyLocation().get()) {
				activity.map.clear();
				activity.selectedMarker = null;
				activity.confirmButton.setEnabled(false);
				activity.venueAdapter.clear();
				activity.hideResultList();
				activity.showProgressBar();
				activity.suppressCameraUpdate = true;
				activity.hasInitialized = true;
				// Returning false lets the map do its default camera move to the user's location;
				// true consumes the click.
				locationServiceAvailable = false;
			} else {
				activity.showMyLocationDialog();
				locationServiceAvailable = true;
			}
		}

		return locationServiceAvailable;


	}
}
