/*
 * Closes the group settings screen when loading the group fails, without using the exception. As a
 * result, editing never starts without a loaded group.
 */
package net.daum.android.joy.gui.settings;

import net.daum.android.joy.callback.Callback;

class GroupSettingsErrorListener implements Callback<RuntimeException> {
    final GroupMainSettingsActivity groupSettingsActivity;

    GroupSettingsErrorListener(GroupMainSettingsActivity groupSettingsActivity) {
        this.groupSettingsActivity = groupSettingsActivity;
    }

    @Override
    public void accept(RuntimeException runtimeException) {
        groupSettingsActivity.finish();
    }
}
