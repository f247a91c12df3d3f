package net.daum.android.joy.utils;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

/**
 * Install-level settings in the private "AppSettings" file. Unlike JoyPreferences they are not
 * cleared on logout.
 */
public class AppSettings extends SharedPreferencesHelper {

    public AppSettings(Context context) {
        super(context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE));
    }

    public BooleanPrefField getShortcutCreated() {
        return booleanField("shortcutCreated", false);
    }

    /**
     * The last version code the app ran with. 0 until one is stored.
     */
    public IntPrefField getMaxTextureSize() {
        return intField("versionCode", 0);
    }

    public AppSettings getPreferences() {
        return this;
    }

    public boolean isTabletNoticeShown() {
        return booleanField("tabletNoticeShown", false).get();
    }

    public void setTabletNoticeShown(boolean shown) {
        booleanField("tabletNoticeShown", false).put(shown);
    }
}
