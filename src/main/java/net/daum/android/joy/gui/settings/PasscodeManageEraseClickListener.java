/*
 * Click handler that calls deleteDigit on the manage activity it holds for every click, whatever
 * view raised the click.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class PasscodeManageEraseClickListener implements View.OnClickListener {
    final PasscodeManageActivity_ activity;

    PasscodeManageEraseClickListener(PasscodeManageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.deleteDigit();
    }
}
