/*
 * Receives the camera's autofocus result and passes only the success flag to the listener
 * CameraClientImpl stored in requestAutoFocus().
 */
package net.daum.mf.device.camera.impl;

import android.hardware.Camera;

class AutoFocusForwarder implements Camera.AutoFocusCallback {

	final CameraClientImpl client;

	AutoFocusForwarder(CameraClientImpl cameraClient) {
		client = cameraClient;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		client.autoFocusListener.onAutoFocus(success);
	}
}
