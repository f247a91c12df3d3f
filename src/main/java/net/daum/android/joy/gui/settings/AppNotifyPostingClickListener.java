/*
 * Forwards a click on its view to onVibrateToggled, which flips the vibrate checkbox and stores
 * the new state in local preferences.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;

class AppNotifyPostingClickListener implements View.OnClickListener {
    final AppNotifySettingsActivity_ activity;

    AppNotifyPostingClickListener(AppNotifySettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onVibrateToggled();
    }
}
