/*
 * Click handler for the venue guide button built by the write activity; each click opens the map
 * location picker.
 */
package net.daum.android.joy.gui.posting.write;

import android.view.View;

class LocationAttachClickListener implements View.OnClickListener {
    final PostingWriteActivity activity;

    LocationAttachClickListener(PostingWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openLocationPicker();
    }
}
