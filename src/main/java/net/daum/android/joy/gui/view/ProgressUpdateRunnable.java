/*
 * Runnable that passes a position, fixed at construction, to applyProgress on the given
 * VoicePlayerView_ when run.
 */
package net.daum.android.joy.gui.view;

class ProgressUpdateRunnable implements Runnable {
  final VoicePlayerView_ playerView;
  final int position;

  ProgressUpdateRunnable(VoicePlayerView_ playerView, int position) {
    this.playerView = playerView;
    this.position = position;
  }

  @Override
  public void run() {
    playerView.applyProgress(position);
  }
}
