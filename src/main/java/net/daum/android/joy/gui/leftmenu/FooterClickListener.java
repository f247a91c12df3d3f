/*
 * Click handler that forwards any click to the footer's showInvitationHelp. It ignores which view
 * was clicked.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

class FooterClickListener implements View.OnClickListener {

    final MainLeftListFooterView footer;

    FooterClickListener(final MainLeftListFooterView footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(final View view) {
        footer.showInvitationHelp();
    }
}
