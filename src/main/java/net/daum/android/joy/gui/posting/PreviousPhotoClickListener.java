/*
 * Forwards a click on its view to the activity's showPreviousPhoto and does nothing else.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class PreviousPhotoClickListener implements View.OnClickListener {
    final PostingPhotoViewerActivity_ activity;

    PreviousPhotoClickListener(PostingPhotoViewerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPreviousPhoto();
    }
}
