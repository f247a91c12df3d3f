/*
 * Cancel callback that calls the picker fragment's setMyLocationEnabled with false and keeps no
 * state beyond that reference.
 */
package net.daum.android.joy.gui.posting.write;

import net.daum.android.joy.gui.common.CancelListener;

class MapStateOffCallback implements CancelListener {
	final LocationPickerFragment activity;

	MapStateOffCallback(LocationPickerFragment activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.setMyLocationEnabled(false);
	}
}
