/*
 * Click listener that forwards each click to handleClick on the given VoicePlayerView_.
 */
package net.daum.android.joy.gui.view;

import android.view.View;

class VoicePlayerClickListener implements View.OnClickListener {
  final VoicePlayerView_ playerView;

  VoicePlayerClickListener(VoicePlayerView_ playerView) {
    this.playerView = playerView;
  }

  @Override
  public void onClick(View view) {
    playerView.handleClick();
  }
}
