/*
 * Task that reads a Preference from the owner's logoutManager and, on success, stores it in the
 * owner's preference field and then refreshes the owner's notification button.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.Preference;

class PreferenceLoadTask extends AuthenticatedTask<Preference> {
    final SettingsActivity owner;

    @Override
    protected void onSuccess(Preference preference) {
        setPreference(preference);
    }

    /**
     * Returns the same value as finishTask, so both paths read the preference from logoutManager.
     */
    @Override
    protected Preference cancelTask() {
        return finishTask();
    }

    protected PreferenceLoadTask(SettingsActivity owner, Context context) {
        super(context);
        this.owner = owner;
    }

    protected Preference finishTask() {
        return this.owner.logoutManager.getPreference();
    }

    protected void setPreference(Preference preference) {
        this.owner.preference = preference;
        this.owner.refreshNotificationButton();
    }
}
