/*
 * Forwards a click on its view to onMentionToggled, which flips the mention checkbox and sends the
 * whole notification preference to the server.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class AppNotifyLikeClickListener implements View.OnClickListener {
    final AppNotifySettingsActivity_ activity;

    AppNotifyLikeClickListener(AppNotifySettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onMentionToggled();
    }
}
