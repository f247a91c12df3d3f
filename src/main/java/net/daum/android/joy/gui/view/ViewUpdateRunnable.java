/*
 * Runnable that calls updateViews on the VoicePlayerView_ it was built with.
 */
package net.daum.android.joy.gui.view;

class ViewUpdateRunnable implements Runnable {
  final VoicePlayerView_ playerView;

  ViewUpdateRunnable(VoicePlayerView_ playerView) {
    this.playerView = playerView;
  }

  @Override
  public void run() {
    playerView.updateViews();
  }
}
