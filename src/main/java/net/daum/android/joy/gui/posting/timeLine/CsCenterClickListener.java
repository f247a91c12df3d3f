/*
 * Forwards any click to the timeline item's openCsGuide call, ignoring the clicked view;
 * TimeLineItemView attaches it to the blind notice text view.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

class CsCenterClickListener
    implements android.view.View.OnClickListener {

    final TimeLineItemView itemView;

    CsCenterClickListener(TimeLineItemView timelineitemview) {
        itemView = timelineitemview;
    }

    @Override
    public void onClick(View view) {
        itemView.openCsGuide();
    }
}
