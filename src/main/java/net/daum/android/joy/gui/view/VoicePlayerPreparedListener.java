/*
 * Runs when asynchronous preparation finishes: it stores the clip length and the ready player on
 * the view, then calls togglePlayback, which now finds a player and starts it.
 */
package net.daum.android.joy.gui.view;

import android.media.MediaPlayer;

class VoicePlayerPreparedListener implements MediaPlayer.OnPreparedListener {
  final VoicePlayerView playerView;

  VoicePlayerPreparedListener(VoicePlayerView playerView) {
    this.playerView = playerView;
  }

  @Override
  public void onPrepared(MediaPlayer mediaPlayer) {
    playerView.duration = mediaPlayer.getDuration();
    playerView.mediaPlayer = mediaPlayer;
    playerView.togglePlayback();
  }
}
