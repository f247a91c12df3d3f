/*
 * Marks the client's preview as stopped first, so the JPEG listener can restart it, then hands
 * over the captured bytes.
 */
package net.daum.mf.device.camera.impl;

import android.hardware.Camera;

class JpegPictureForwarder implements Camera.PictureCallback {

	final CameraClientImpl client;

	JpegPictureForwarder(CameraClientImpl cameraClient) {
		client = cameraClient;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		client.previewEnabled = false;
		client.jpegPictureListener.onPictureTaken(data);
	}
}
