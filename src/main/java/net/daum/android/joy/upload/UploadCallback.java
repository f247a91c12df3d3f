package net.daum.android.joy.upload;

/**
 * Outcome of one VideoUploader run. onComplete comes on a worker thread, so it may write the
 * posting.
 */
public interface UploadCallback {

	/**
	 * statusCode is the upload server's response code, "200" on success; videoKey is the stored
	 * video's key and imageUrl its image on the image server.
	 */
	void onComplete(String statusCode, String statusDescription, String videoKey, String imageUrl);

	void onProgress(int percent);

	/**
	 * code is the uploader library's error code, or -1 when no upload token could be had.
	 */
	void onError(int code, String errorMessage);
}
