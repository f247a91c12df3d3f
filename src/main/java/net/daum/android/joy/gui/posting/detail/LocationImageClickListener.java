/*
 * Forwards a tap on the revealed embedded map image to the layout, which opens the same location
 * viewer for the posting.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class LocationImageClickListener implements View.OnClickListener {
    final PostingDetailLayout postingLayout;
    LocationImageClickListener(PostingDetailLayout postingLayout) {
        this.postingLayout = postingLayout;
    }
    @Override
    public void onClick(View v) {
        postingLayout.openLocationImageViewer();
    }
};
