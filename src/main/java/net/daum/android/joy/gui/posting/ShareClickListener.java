/*
 * Forwards a click on its view to the activity's sharePosting and does nothing else.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final PostingPhotoViewerActivity_ activity;

    ShareClickListener(PostingPhotoViewerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sharePosting();
    }
}
