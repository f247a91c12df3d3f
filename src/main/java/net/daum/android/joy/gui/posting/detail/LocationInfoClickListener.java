/*
 * Handles taps by calling the activity's closeBottomInfo, which finishes the map viewer and logs a
 * different analytics event from the close listener.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class LocationInfoClickListener
    implements View.OnClickListener {

    final PostingLocationViewerActivity_ outerActivity;

    LocationInfoClickListener(PostingLocationViewerActivity_ outer) {
        outerActivity = outer;
    }

    @Override
    public void onClick(View view) {
        outerActivity.closeBottomInfo();
    }
}
