/*
 * Forwards any click to the timeline item's openDetail call, ignoring the clicked view;
 * TimeLineItemView attaches it to the content container.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

class ListItemClickListener
    implements android.view.View.OnClickListener {

    final TimeLineItemView itemView;

    ListItemClickListener(TimeLineItemView timelineitemview) {
        itemView = timelineitemview;
    }

    @Override
    public void onClick(View view) {
        itemView.openDetail();
    }
}
