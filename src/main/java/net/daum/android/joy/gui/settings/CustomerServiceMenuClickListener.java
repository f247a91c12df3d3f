package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to openCustomerService and ignores the clicked view.
 */
class CustomerServiceMenuClickListener implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    CustomerServiceMenuClickListener(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.openCustomerService();
    }
}
