/*
 * Forwards a click on its view to the activity's showDetail and does nothing else.
 */
package net.daum.android.joy.gui.posting;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final PostingPhotoViewerActivity_ activity;

    DetailClickListener(PostingPhotoViewerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDetail();
    }
}
