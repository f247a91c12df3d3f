package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards clicks to the activity's onTotalToggled.
 */
class AppNotifyTotalClickListener implements View.OnClickListener {
    final AppNotifySettingsActivity_ activity;

    AppNotifyTotalClickListener(AppNotifySettingsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTotalToggled();
    }
}
