/*
 * Forwards any click to the timeline item's openProfile call, ignoring the clicked view;
 * TimeLineItemView attaches it to the avatar view.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

class ProfileImageClickListener
    implements android.view.View.OnClickListener {

    final TimeLineItemView itemView;

    ProfileImageClickListener(TimeLineItemView timelineitemview) {
        itemView = timelineitemview;
    }

    @Override
    public void onClick(View view) {
        itemView.openProfile();
    }
}
