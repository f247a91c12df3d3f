package net.daum.android.joy.gui.settings;

import android.view.View;

/**
 * Forwards any click to openFaq and ignores the clicked view.
 */
class FaqMenuClickListener implements View.OnClickListener {
    final AppMainSettingsActivity_ owner;

    FaqMenuClickListener(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.openFaq();
    }
}
