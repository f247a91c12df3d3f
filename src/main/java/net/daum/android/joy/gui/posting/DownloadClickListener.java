/*
 * Forwards a click on its view to the activity's downloadPhoto and does nothing else.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    final PostingPhotoViewerActivity_ activity;

    DownloadClickListener(PostingPhotoViewerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.downloadPhoto();
    }
}
