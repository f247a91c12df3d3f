/*
 * Forwards any click to the link card's openLink call, ignoring the clicked view; LinkPostingView
 * attaches it to its link container.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

class LinkClickListener
    implements android.view.View.OnClickListener {

    final LinkPostingView linkView;

    LinkClickListener(LinkPostingView linkpostingview) {
        linkView = linkpostingview;
    }

    @Override
    public void onClick(View view) {
        linkView.openLink();
    }
}
