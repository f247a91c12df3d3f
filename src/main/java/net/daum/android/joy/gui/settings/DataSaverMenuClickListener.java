package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to toggleDataSaver and ignores the clicked view.
 */
class DataSaverMenuClickListener implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    DataSaverMenuClickListener(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.toggleDataSaver();
    }
}
