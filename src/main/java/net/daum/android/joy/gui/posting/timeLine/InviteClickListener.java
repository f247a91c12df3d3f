/*
 * Forwards any click to the timeline item's openInvitation call, ignoring the clicked view;
 * TimeLineItemView attaches it to the view held in likeButton.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

class InviteClickListener
    implements android.view.View.OnClickListener {

    final TimeLineItemView itemView;

    InviteClickListener(TimeLineItemView timelineitemview) {
        itemView = timelineitemview;
    }

    @Override
    public void onClick(View view) {
        itemView.openInvitation();
    }
}
