/*
 * Runs when a clip finishes: it calls the progress wheel's b method and refreshes the icon, which
 * shows play because the player has stopped.
 */
package net.daum.android.joy.gui.view;

import android.media.MediaPlayer;

class VoicePlayerCompletionListener implements MediaPlayer.OnCompletionListener {
  final VoicePlayerView playerView;

  VoicePlayerCompletionListener(VoicePlayerView playerView) {
    this.playerView = playerView;
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    playerView.progressWheel.b();
    playerView.updatePlayIcon();
  }
}
