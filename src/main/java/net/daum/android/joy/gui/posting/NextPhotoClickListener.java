/*
 * Forwards a click on its view to the activity's showNextPhoto and does nothing else.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class NextPhotoClickListener implements View.OnClickListener {
    final PostingPhotoViewerActivity_ activity;

    NextPhotoClickListener(PostingPhotoViewerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showNextPhoto();
    }
}
