/*
 * Handler loop that refreshes a VoicePlayerView's progress about every 30 ms while it plays,
 * holding the view only weakly.
 */
package net.daum.android.joy.gui.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class PlaybackProgressHandler extends Handler {
  private final WeakReference<VoicePlayerView> viewRef;

  PlaybackProgressHandler(VoicePlayerView view) {
    super();
    viewRef = new WeakReference<VoicePlayerView>(view);
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    VoicePlayerView view = viewRef.get();
    // The loop ends by itself once the view is gone or playback has stopped, and a fresh message
    // is needed to restart it.
    if (view != null && view.isPlaying()) {
      view.updateProgress();
      sendEmptyMessageDelayed(0, 30);
    }
  }
}
