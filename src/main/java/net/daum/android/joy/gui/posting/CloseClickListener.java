/*
 * Forwards a click on its view to the activity's closeViewer and does nothing else.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final PostingPhotoViewerActivity_ activity;

    CloseClickListener(PostingPhotoViewerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeViewer();
    }
}
