/*
 * Sends a NotificationPreference to the server through the activity's preferenceService. On
 * success, it takes the returned notificationPreference as the activity's current one and sets it
 * as the result. The preference is fixed at construction, so it holds the checkbox states from the
 * moment of the tap.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;

import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.model.NotificationPreference;
import net.daum.android.joy.model.Preference;

class SavePreferenceTask extends AuthenticatedTask<Preference> {

    final AppNotifySettingsActivity settingsActivity;

    private NotificationPreference preference;

    protected SavePreferenceTask(AppNotifySettingsActivity context, Context c, NotificationPreference preference) {
        super(c);
        this.settingsActivity = context;
        this.preference = preference;
    }

    @Override
    protected Preference finishTask() {
        return settingsActivity.preferenceService.updatePreference(preference);
    }

    @Override
    protected void onSuccess(Preference response) {
        settingsActivity.notificationPreference = response.notificationPreference;
        settingsActivity.finishWithResult();
    }
}
