/*
 * Forwards a click on its view to openTermsPage, which opens the terms page in the in-app web
 * view.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class AppVersionTermsClickListener implements View.OnClickListener {
    final AppVersionViewActivity_ activity;

    AppVersionTermsClickListener(AppVersionViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openTermsPage();
    }
}
