/*
 * Gives typed read and write handles on keys of the private "JoyPreference" SharedPreferences
 * file. Each getter returns a new field object for one key and its default, and this class keeps
 * no state of its own, so every read goes to the shared file. A key that was never stored reads as
 * its default. getHasBeenWroteAsset and postedLocation use the same key, so writing through one
 * changes what the other reads.
 */
package net.daum.android.joy.utils;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * Field per JoyPreferences method over the same "JoyPreference" file and the same keys and
 * defaults, so a value stored through either class is read by the other.
 */
public final class JoyPreferences_ extends SharedPreferencesHelper {

    /**
     * The file is opened in private mode, so only this app can read it. Every field below goes
     * through this one SharedPreferences object.
     */
    public JoyPreferences_(Context context) {
        super(context.getSharedPreferences("JoyPreference", Context.MODE_PRIVATE));
    }

    /**
     * A string field reads as an empty string until a value is stored, so an unset key looks the
     * same as a stored empty value.
     */
    public StringPrefField getUserId() {
        return stringField("userId", "");
    }

    public StringPrefField getRefreshToken() {
        return stringField("refreshToken", "");
    }

    public StringPrefField getLanguage() {
        return stringField("language", "");
    }

    public StringPrefField getPushToken() {
        return stringField("pushToken", "");
    }

    public StringPrefField getLastVisitGroupId() {
        return stringField("lastVisitGroupId", "");
    }

    public StringPrefField getCheckedJoyEvents() {
        return stringField("checkedJoyEvents", "");
    }

    public StringPrefField getCheckedGroupLayers() {
        return stringField("checkedGroupLayers", "");
    }

    public StringPrefField getCheckedUserLayers() {
        return stringField("checkedUserLayers", "");
    }

    public StringPrefField getPendingEvent() {
        return stringField("pendingEvent", "");
    }

    /**
     * The theme is the only string here with a non-empty default. A device that has stored nothing
     * reads "AppThemeRed".
     */
    public StringPrefField getCurrentTheme() {
        return stringField("currentTheme", "AppThemeRed");
    }

    public StringPrefField getWriteMoneyAccount() {
        return stringField("writeMoneyAccount", "");
    }

    /**
     * This flag and the two after it start false, so each option stays off until a value is
     * stored.
     */
    public BooleanPrefField getUseLowImageQuality() {
        return booleanField("useLowImageQuality", false);
    }

    public BooleanPrefField getUseSystemFont() {
        return booleanField("useSystemFont", false);
    }

    public BooleanPrefField getAllowMyLocation() {
        return booleanField("allowMyLocation", false);
    }

    /**
     * The coordinates are kept as longs and read 0 both before anything is stored and when 0
     * itself is stored.
     */
    public LongPrefField getLastLatitude() {
        return longField("lastLatitude", 0L);
    }

    public LongPrefField getLastLongitude() {
        return longField("lastLongitude", 0L);
    }

    public BooleanPrefField getReadGuideAsset() {
        return booleanField("readGuideAsset", false);
    }

    public BooleanPrefField getHasBeenWroteAsset() {
        return booleanField("hasBeenWroteAsset", false);
    }

    public BooleanPrefField getHasBeenVisitedNoticeFilter() {
        return booleanField("hasBeenVisitedNoticeFilter", false);
    }

    public BooleanPrefField getHasBeenVisitedScheduleFilter() {
        return booleanField("hasBeenVisitedScheduleFilter", false);
    }

    /**
     * Sound and vibration are the only flags here that default to true, so both are on until
     * turned off.
     */
    public BooleanPrefField getUseSoundNotification() {
        return booleanField("useSoundNotification", true);
    }

    public BooleanPrefField getUseVibrateNotification() {
        return booleanField("useVibrateNotification", true);
    }

    /**
     * Reads 0 until the first check time is stored.
     */
    public LongPrefField getLastServerCheckTime() {
        return longField("lastServerCheckTime", 0L);
    }

    /**
     * Each of these three guide flags starts false until a value is stored.
     */
    public BooleanPrefField getConfirmDownloadScheduleGuide() {
        return booleanField("confirmDownloadScheduleGuide", false);
    }

    public BooleanPrefField getConfirmOpenAnotherMapAppGuide() {
        return booleanField("confirmOpenAnotherMapAppGuide", false);
    }

    public BooleanPrefField getConfirmEditOrDeletePostingGuide() {
        return booleanField("confirmEditOrDeletePostingGuide", false);
    }

    public StringPrefField getAppPasscodeLock() {
        return stringField("appPasscodeLock", "");
    }

    /**
     * Reads 0 until a time is stored.
     */
    public LongPrefField getLostFocusTime() {
        return longField("lostFocusTime", 0L);
    }

    /**
     * An int field that reads 0 until a timeout is stored.
     */
    public IntPrefField getPasscodeTimeout() {
        return intField("passcodeTimeout", 0);
    }

    public BooleanPrefField getUseOriginalOnPhotoViewer() {
        return booleanField("useOriginalOnPhotoViewer", false);
    }

    public BooleanPrefField getUseKakaoTheme() {
        return booleanField("useKakaoTheme", false);
    }

    public BooleanPrefField getUseGroupNameSorting() {
        return booleanField("useGroupNameSorting", false);
    }

    /**
     * Kept as a string rather than a boolean like the other shown or visited flags.
     */
    public StringPrefField getAssetDashboardShown() {
        return stringField("assetDashboardShown", "");
    }

    /**
     * A boolean under its own key, false until a value is stored.
     */
    public BooleanPrefField commentHighlight() {
        return booleanField("commentHighlight", false);
    }

    /**
     * A posted location is an asset too, so this is the hasBeenWroteAsset flag the asset guide
     * reads.
     */
    public BooleanPrefField postedLocation() {
        return booleanField("hasBeenWroteAsset", false);
    }
}
