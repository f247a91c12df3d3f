package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards a tap to deleteDigit; the tapped view itself is not used.
 */
class PasscodeManageClickListener3 implements View.OnClickListener {
    final PasscodeManageActivity_ activity;

    PasscodeManageClickListener3(PasscodeManageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.deleteDigit();
    }
}
