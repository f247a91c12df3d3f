/*
 * Sends a click on the welcome frame to the dialog's onNextClicked, which dismisses the dialog.
 */
package net.daum.android.joy.gui.guide;

import android.view.View;

class WelcomeFrameClickListener
    implements View.OnClickListener
{

    private final WelcomeGuideDialogFragment_ target;

    WelcomeFrameClickListener(WelcomeGuideDialogFragment_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        this.target.onNextClicked();
    }

}
