/*
 * Passes postview image bytes from the camera to the postview listener that takePicture() stored
 * on the client.
 */
package net.daum.mf.device.camera.impl;

import android.hardware.Camera;

class PostviewPictureForwarder implements Camera.PictureCallback {

	final CameraClientImpl client;

	PostviewPictureForwarder(CameraClientImpl cameraClient) {
		client = cameraClient;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		client.postviewPictureListener.onPictureTaken(data);
	}
}
