/*
 * Click handler that passes the clicked key view to appendDigit on the unlock activity it holds,
 * on every click.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class PasscodeUnlockKey0ClickListener implements View.OnClickListener {
    final PasscodeUnlockActivity_ activity;

    PasscodeUnlockKey0ClickListener(PasscodeUnlockActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appendDigit(view);
    }
}
