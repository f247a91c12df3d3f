/*
 * Forwards a click on its view to openHistoryPage, which opens the history page in the in-app web
 * view.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class AppVersionHistoryClickListener implements View.OnClickListener {
    final AppVersionViewActivity_ activity;

    AppVersionHistoryClickListener(AppVersionViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openHistoryPage();
    }
}
