/*
 * Footer view base. When hosted by a PostingListActivity, showInvitationHelp closes the left
 * drawer and shows the accept-invitation help dialog in that activity's fragment manager.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.daum.android.joy.gui.guide.HelpAcceptInvitationDialog_;
import net.daum.android.joy.gui.posting.PostingListActivity;

public class InvitationHelpView extends FrameLayout {

    ViewGroup helpLayout;

    public InvitationHelpView(Context context) {
        super(context);
    }

    void showInvitationHelp() {
        Context context = getContext();
        // In any other host context the call does nothing.
        if (context instanceof PostingListActivity) {
            PostingListActivity hostActivity = (PostingListActivity) context;
            hostActivity.closeLeftDrawer();
            HelpAcceptInvitationDialog_.builder().build().show(hostActivity.getSupportFragmentManager(), "HelpAcceptInvitationDialog");
        }
    }
}
