/*
 * Sends a click on the close button to the dialog's onCloseClicked, which dismisses the dialog.
 */
package net.daum.android.joy.gui.guide;

import android.view.View;

class HelpCloseClickListener
    implements View.OnClickListener
{

    private final HelpAcceptInvitationDialog_ target;

    HelpCloseClickListener(HelpAcceptInvitationDialog_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        this.target.onCloseClicked();
    }

}
