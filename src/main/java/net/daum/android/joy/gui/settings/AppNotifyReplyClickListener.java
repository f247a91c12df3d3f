/*
 * Forwards a click on its view to onNoticeToggled, which flips the notice checkbox and sends the
 * whole notification preference to the server.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class AppNotifyReplyClickListener implements View.OnClickListener {
    final AppNotifySettingsActivity_ activity;

    AppNotifyReplyClickListener(AppNotifySettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNoticeToggled();
    }
}
