/*
 * Relays the camera's shutter moment to the shutter listener that takePicture() stored on the
 * client.
 */
package net.daum.mf.device.camera.impl;

import android.hardware.Camera;

class ShutterForwarder implements Camera.ShutterCallback {

	final CameraClientImpl client;

	ShutterForwarder(CameraClientImpl cameraClient) {
		client = cameraClient;
	}

	@Override
	public void onShutter() {
		client.shutterListener.onShutter();
	}
}
