/*
 * Builds the intent that opens the notification settings screen, carrying a NotificationPreference
 * under preferenceFromNotification. startForResult launches from fragment_ when one is set, so
 * that fragment receives the result, and otherwise falls back to the base builder.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.NotificationPreference;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class AppNotifySettingsIntentBuilder extends ActivityIntentBuilder<AppNotifySettingsIntentBuilder> {
    public AppNotifySettingsIntentBuilder(Context context) {
        super(context, AppNotifySettingsActivity_.class);
    }

    private Fragment fragment_;

    @Override
    public void startForResult(int requestCode) {
        if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public AppNotifySettingsIntentBuilder setPreference(NotificationPreference preferenceFromNotification) {
        return super.extra("preferenceFromNotification", preferenceFromNotification);
    }
}
