/*
 * Forwards any click to the timeline item's openComments call, ignoring the clicked view;
 * TimeLineItemView attaches it to the comment count view.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

class CommentClickListener
    implements android.view.View.OnClickListener {

    final TimeLineItemView itemView;

    CommentClickListener(TimeLineItemView timelineitemview) {
        itemView = timelineitemview;
    }

    @Override
    public void onClick(View view) {
        itemView.openComments();
    }
}
