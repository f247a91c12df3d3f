package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to openWithdraw and ignores the clicked view.
 */
class WithdrawMenuClickListener implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    WithdrawMenuClickListener(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.openWithdraw();
    }
}
