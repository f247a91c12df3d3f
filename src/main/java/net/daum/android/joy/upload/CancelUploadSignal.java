package net.daum.android.joy.upload;

import net.daum.android.joy.cache.CancelSignal;

/**
 * Cancel flag of one video upload attempt; setting it also stops that attempt's uploader.
 */
public class CancelUploadSignal extends CancelSignal {
	private final VideoUploader videoUploader;

	public CancelUploadSignal(String key, VideoUploader videoUploader) {
		super(key);
		this.videoUploader = videoUploader;
	}

	@Override
	public void setCancelled(boolean cancelled) {
		super.setCancelled(cancelled);
		if (cancelled) {
			videoUploader.cancelUpload();
		}
	}
}
