/*
 * Forwards any click to the timeline item's openMembers call, ignoring the clicked view;
 * TimeLineItemView attaches it to the view held in shareButton.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

class MemberListClickListener
    implements android.view.View.OnClickListener {

    final TimeLineItemView itemView;

    MemberListClickListener(TimeLineItemView timelineitemview) {
        itemView = timelineitemview;
    }

    @Override
    public void onClick(View view) {
        itemView.openMembers();
    }
}
