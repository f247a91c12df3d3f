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
        org.a.a.d.c previousNotifier;

        if (instance == null) {
            previousNotifier = org.a.a.d.c.a((org.a.a.d.c) null);
            instance = new ApplicationPasscodeController(context.getApplicationContext());
            instance.initialize();
            org.a.a.d.c.a(previousNotifier);
        }

        return instance;
    }

    private void initialize() {
        preferences = new JoyPreferences(appContext);
        context = appContext;
    }
}
