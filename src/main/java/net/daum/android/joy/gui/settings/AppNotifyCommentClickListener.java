/*
 * Forwards a click on its view to the notification settings activity's onPushToggled, which flips
 * the push checkbox and stores the new state locally.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class AppNotifyCommentClickListener implements View.OnClickListener {
    final AppNotifySettingsActivity_ activity;

    AppNotifyCommentClickListener(AppNotifySettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onPushToggled();
    }
}
