/*
 * Forwards raw image bytes from the camera's picture callback to the raw picture listener stored
 * on the client.
 */
package net.daum.mf.device.camera.impl;

import android.hardware.Camera;

class RawPictureForwarder implements Camera.PictureCallback {

	final CameraClientImpl client;

	RawPictureForwarder(CameraClientImpl cameraClient) {
		client = cameraClient;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		client.rawPictureListener.onPictureTaken(data);
	}
}
