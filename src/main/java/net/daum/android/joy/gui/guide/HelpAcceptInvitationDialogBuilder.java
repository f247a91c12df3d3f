/*
 * Builds the HelpAcceptInvitationDialog_ subclass and gives it the collected arguments bundle, so
 * callers receive the fully wired dialog.
 */
package net.daum.android.joy.gui.guide;

import org.androidannotations.api.builder.FragmentBuilder;

public class HelpAcceptInvitationDialogBuilder
    extends FragmentBuilder<HelpAcceptInvitationDialogBuilder, HelpAcceptInvitationDialog>
{


    public HelpAcceptInvitationDialog build() {
        HelpAcceptInvitationDialog_ fragment_ = new HelpAcceptInvitationDialog_();
        fragment_.setArguments(args);
        return fragment_;
    }

}
