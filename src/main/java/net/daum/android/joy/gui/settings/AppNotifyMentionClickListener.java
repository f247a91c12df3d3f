/*
 * Forwards a click on its view to onCommentToggled, which flips the comment checkbox and sends the
 * whole notification preference to the server.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class AppNotifyMentionClickListener implements View.OnClickListener {
    final AppNotifySettingsActivity_ activity;

    AppNotifyMentionClickListener(AppNotifySettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCommentToggled();
    }
}
