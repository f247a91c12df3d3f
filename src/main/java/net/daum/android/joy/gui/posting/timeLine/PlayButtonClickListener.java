/*
 * Forwards a tap on a video card's play button to that card's playVideo, which either starts
 * playback or shows a toast.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

class PlayButtonClickListener implements View.OnClickListener {

    final VideoCard videoCard;

    PlayButtonClickListener(VideoCard videoCard) {
        this.videoCard = videoCard;
    }

    @Override
    public void onClick(View v) {
        videoCard.playVideo();
    }
}
