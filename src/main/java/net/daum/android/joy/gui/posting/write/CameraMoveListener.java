/*
 * Counts camera changes on the picker's map by incrementing its shared cameraMoveCount, which
 * onOkClicked later reports as a statistic.
 */
package net.daum.android.joy.gui.posting.write;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

class CameraMoveListener implements GoogleMap.OnCameraChangeListener {
    final LocationPickerFragment owner;

    CameraMoveListener(LocationPickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        owner.cameraMoveCount++;
    }
}
