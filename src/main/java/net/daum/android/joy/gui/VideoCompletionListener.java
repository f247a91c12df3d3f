/*
 * Finishes the video viewer when playback reaches the end, so the screen closes itself after the
 * clip.
 */
package net.daum.android.joy.gui;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoViewerActivity activity;
	
	VideoCompletionListener(VideoViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer video) {
		activity.finish();
	}
}
