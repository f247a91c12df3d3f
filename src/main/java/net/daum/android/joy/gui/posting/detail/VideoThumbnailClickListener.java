/*
 * Forwards taps on a video card's thumbnail to setupVideo, which launches the player with the
 * streaming URL.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class VideoThumbnailClickListener implements View.OnClickListener {

    final PostingDetailVideoLayoutImpl owner;

    VideoThumbnailClickListener(PostingDetailVideoLayoutImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.setupVideo();
    }

}
