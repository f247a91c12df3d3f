package net.daum.android.joy.gui.posting.detail;

import android.view.View;

/**
 * A tap on the single photo opens the photo viewer at that photo.
 */
class SinglePhotoClickListener implements View.OnClickListener {

    final PostingPhotoView owner;

    SinglePhotoClickListener(PostingPhotoView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.openPhotoViewer();
    }
}
