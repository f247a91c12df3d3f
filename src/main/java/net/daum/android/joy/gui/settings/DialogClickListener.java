/*
 * Dialog button handler that calls logout on its SettingsActivity owner for any button, because
 * the which argument is ignored.
 */
package net.daum.android.joy.gui.settings;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final SettingsActivity owner;

    DialogClickListener(SettingsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.logout();
    }
}
