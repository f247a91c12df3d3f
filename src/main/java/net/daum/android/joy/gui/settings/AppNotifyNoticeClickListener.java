/*
 * Forwards a click on its view to onPostingToggled, which flips the posting checkbox and sends the
 * whole notification preference to the server.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class AppNotifyNoticeClickListener implements View.OnClickListener {
    final AppNotifySettingsActivity_ activity;

    AppNotifyNoticeClickListener(AppNotifySettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onPostingToggled();
    }
}
