/*
 * Confirm callback that opens the system location-source settings screen, launching the intent
 * through ActivityStarter.startActivitySafely with the picker fragment as the starting context.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Intent;
import android.provider.Settings;

import net.daum.android.joy.gui.common.ConfirmListener;
import net.daum.android.joy.utils.ActivityStarter;

class LocationSettingsClickListener implements ConfirmListener {
	final LocationPickerFragment activity;

	LocationSettingsClickListener(LocationPickerFragment activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		ActivityStarter.startActivitySafely(activity, intent);
	}
}
