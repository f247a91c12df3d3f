package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards the tapped key view to appendDigit on the unlock screen.
 */
class PasscodeUnlockClickListener implements View.OnClickListener {
    final PasscodeUnlockActivity_ activity;

    PasscodeUnlockClickListener(PasscodeUnlockActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appendDigit(view);
    }
}
