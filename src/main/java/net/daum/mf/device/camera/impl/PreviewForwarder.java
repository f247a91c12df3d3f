/*
 * Delivers one preview frame's bytes to the preview listener stored by
 * requestOneShotPreviewFrame() on the client.
 */
package net.daum.mf.device.camera.impl;

import android.hardware.Camera;

class PreviewForwarder implements Camera.PreviewCallback {

	final CameraClientImpl client;

	PreviewForwarder(CameraClientImpl cameraClient) {
		client = cameraClient;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		client.previewListener.onPreviewFrame(data);
	}
}
