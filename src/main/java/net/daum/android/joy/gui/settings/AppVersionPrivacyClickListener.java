/*
 * Forwards a click on its view to openPrivacyPage, which opens the privacy policy in the in-app
 * web view.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class AppVersionPrivacyClickListener implements View.OnClickListener {
    final AppVersionViewActivity_ activity;

    AppVersionPrivacyClickListener(AppVersionViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openPrivacyPage();
    }
}
