/*
 * Forwards a tap on the embedded location text to the layout, which opens the location viewer for
 * the posting.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class LocationClickListener implements View.OnClickListener {
    final PostingDetailLayout postingLayout;
    LocationClickListener(PostingDetailLayout postingLayout) {
        this.postingLayout = postingLayout;
    }
    @Override
    public void onClick(View v) {
        postingLayout.openLocationViewer();
    }
}
