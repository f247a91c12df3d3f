/*
 * Plays the video at url in a VideoView with standard media controls. The activity closes when
 * playback completes or when it stops.
 */
package net.daum.android.joy.gui;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import net.daum.android.joy.JoyBaseActivity;

public class VideoViewerActivity extends JoyBaseActivity {
	
	VideoView videoView;
	String url;
	
	void playVideo() {
		MediaController mc = new MediaController(this);
		Uri video = Uri.parse(url);
		videoView.setMediaController(mc);
		videoView.setVideoURI(video);
		videoView.start();
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
	}
	
	@Override
	public void onStop() {
		super.onStop();
		finish();
	}
}
