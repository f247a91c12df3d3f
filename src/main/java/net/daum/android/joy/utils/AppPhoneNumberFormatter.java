/*
 * Creates PhoneNumberFormatter objects whose country code comes from the JoyBaseApplication
 * singleton; each createFormatter call returns a new object.
 */
package net.daum.android.joy.utils;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;

public final class AppPhoneNumberFormatter extends PhoneNumberFormatter {

    private Context context;

    private AppPhoneNumberFormatter(Context context) {
        super();
        this.context = context;
        initSettings();
    }

    public static AppPhoneNumberFormatter createFormatter(Context context) {
        return new AppPhoneNumberFormatter(context);
    }

    private void initSettings() {
        // This runs in the constructor because the inherited format methods read settings and
        // would fail while it is null.
        settings = JoyBaseApplication.getInstance();
    }
}
