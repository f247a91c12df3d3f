package net.daum.android.joy;

import android.content.Context;

/**
 * GroupThemePreferences over the same "GroupThemePreference" file.
 */
public final class GroupThemePreferences_ extends GroupThemePreferences {

    public GroupThemePreferences_(Context context) {
        super(context);
    }
}
