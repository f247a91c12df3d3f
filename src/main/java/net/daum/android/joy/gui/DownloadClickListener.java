/*
 * Click listener for the viewer's save button; each click calls downloadPhoto, which guards the
 * button and starts the download.
 */
package net.daum.android.joy.gui;

import android.view.View;

class DownloadClickListener implements android.view.View.OnClickListener {
    final SimpleMultiPhotoViewerActivity_ activity;

    DownloadClickListener(SimpleMultiPhotoViewerActivity_ simplemultiphotovieweractivity_) {
        activity = simplemultiphotovieweractivity_;
    }

    @Override
    public void onClick(View view) {
        activity.downloadPhoto();
    }
}
