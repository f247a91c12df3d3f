/*
 * Forwards a long press on the embedded location text to the layout, which reveals the hidden map
 * image.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class LocationLongClickListener implements View.OnLongClickListener {
    final PostingDetailLayout postingLayout;
    LocationLongClickListener(PostingDetailLayout postingLayout) {
        this.postingLayout = postingLayout;
    }
    @Override
    public boolean onLongClick(View v) {
        postingLayout.showLocationImage();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
