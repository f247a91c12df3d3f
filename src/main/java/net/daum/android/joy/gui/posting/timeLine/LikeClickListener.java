/*
 * Forwards any click to the timeline item's toggleLike call, ignoring the clicked view;
 * TimeLineItemView attaches it to the like count view.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

class LikeClickListener
    implements android.view.View.OnClickListener {

    final TimeLineItemView itemView;

    LikeClickListener(TimeLineItemView timelineitemview) {
        itemView = timelineitemview;
    }

    @Override
    public void onClick(View view) {
        itemView.toggleLike();
    }
}
