/*
 * Forwards a click on its view to openLicenses, which opens the open-source license screen.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class AppVersionLicenseClickListener implements View.OnClickListener {
    final AppVersionViewActivity_ activity;

    AppVersionLicenseClickListener(AppVersionViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openLicenses();
    }
}
