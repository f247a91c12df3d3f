/*
 * Sends a click on the dialog's background layout to onBackgroundClicked, which dismisses the
 * dialog.
 */
package net.daum.android.joy.gui.guide;

import android.view.View;

class HelpBackgroundClickListener
    implements View.OnClickListener
{

    private final HelpAcceptInvitationDialog_ target;

    HelpBackgroundClickListener(HelpAcceptInvitationDialog_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        this.target.onBackgroundClicked();
    }

}
