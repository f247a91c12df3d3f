/*
 * Keeps one process-wide PasscodeController built on the application context. getInstance creates
 * it on the first call and runs initialize to fill the inherited preferences and context fields.
 * Later calls return that same object whatever context they pass.
 */
package net.daum.android.joy.passcode;

import android.content.Context;

import net.daum.android.joy.utils.JoyPreferences;

public final class ApplicationPasscodeController extends PasscodeController {
    private static ApplicationPasscodeController instance;
    private Context appContext;

    private ApplicationPasscodeController(Context context) {
        appContext = context;
    }

    public static ApplicationPasscodeController getInstance(Context context) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier;

        if (instance == null) {
            // The static notifier is set to null during construction so nothing created here
            // registers with an activity's notifier; the earlier one is restored afterwards.
            previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            // Storing the application context keeps the long-lived singleton from holding the
            // calling activity.
            instance = new ApplicationPasscodeController(context.getApplicationContext());
            instance.initialize();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        return instance;
    }

    private void initialize() {
        preferences = new JoyPreferences(appContext);
        // This context is what PasscodeController.start hands to CompatPasscodeLock.create.
        context = appContext;
    }
}
