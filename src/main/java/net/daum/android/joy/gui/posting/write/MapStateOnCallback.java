/*
 * Confirm callback that calls the picker fragment's setMyLocationEnabled with true and keeps no
 * state beyond that reference.
 */
package net.daum.android.joy.gui.posting.write;

import net.daum.android.joy.gui.common.ConfirmListener;

class MapStateOnCallback implements ConfirmListener {
	final LocationPickerFragment activity;

	MapStateOnCallback(LocationPickerFragment activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.setMyLocationEnabled(true);
	}
}
