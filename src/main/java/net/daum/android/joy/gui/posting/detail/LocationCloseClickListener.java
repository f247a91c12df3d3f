/*
 * Closes the location map viewer when the attached view is tapped, through the activity's
 * closeLocationViewer.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class LocationCloseClickListener
    implements View.OnClickListener {

    final PostingLocationViewerActivity_ outerActivity;

    LocationCloseClickListener(PostingLocationViewerActivity_ outer) {
        outerActivity = outer;
    }

    @Override
    public void onClick(View view) {
        outerActivity.closeLocationViewer();
    }
}
