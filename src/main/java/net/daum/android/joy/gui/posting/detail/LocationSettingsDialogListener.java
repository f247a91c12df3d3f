/*
 * When the user confirms the location dialog, opens the system location source settings screen
 * through ActivityStarter.startActivitySafely, using the map viewer as the starting context.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Intent;
import android.provider.Settings;

import net.daum.android.joy.gui.common.ConfirmListener;
import net.daum.android.joy.utils.ActivityStarter;

class LocationSettingsDialogListener implements ConfirmListener {

	final PostingLocationViewer outerActivity;

	LocationSettingsDialogListener(PostingLocationViewer outer) {
		outerActivity = outer;
	}

	@Override
	public void onConfirm() {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		ActivityStarter.startActivitySafely(outerActivity, intent);
	}
}
