/*
 * Exposes typed fields over the private SharedPreferences file named JoyPreference, each bound to
 * one key with a default that is returned while the key is absent. Every getter builds a new field
 * object, but values live in the shared file, so all instances see the same data. The second block
 * gives short alias names that delegate to the get* methods and so share their keys.
 * getGuidePreferences opens an editor over the same file for the guide-confirmation flags.
 */
package net.daum.android.joy.utils;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class JoyPreferences extends SharedPreferencesHelper {
    private Context context;

    public JoyPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app, and every instance opened with this name reads
        // and writes the same data.
        super(context.getSharedPreferences("JoyPreference", Context.MODE_PRIVATE));
        this.context = context;
    }

    public GuidePreferences getGuidePreferences() {
        // Returns a new editor on each call, over the same SharedPreferences; its guide keys match
        // the getConfirm* fields below.
        return new GuidePreferences(getSharedPreferences(), context);
    }

    public StringPrefField getUserId() {
        // String keys default to the empty string, so unset values read as "" rather than null.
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
    public StringPrefField getCurrentTheme() {
        // Unlike the other strings, the theme has a non-empty default, so an unset value reads as
        // AppThemeRed.
        return stringField("currentTheme", "AppThemeRed");
    }
    public StringPrefField getWriteMoneyAccount() {
        return stringField("writeMoneyAccount", "");
    }
    public BooleanPrefField getUseLowImageQuality() {
        return booleanField("useLowImageQuality", false);
    }
    public BooleanPrefField getUseSystemFont() {
        return booleanField("useSystemFont", false);
    }
    public BooleanPrefField getAllowMyLocation() {
        return booleanField("allowMyLocation", false);
    }
    public LongPrefField getLastLatitude() {
        // Holds Double.doubleToLongBits of the last latitude; BaseLocationProvider treats 0 as
        // unset.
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
    public BooleanPrefField getUseSoundNotification() {
        // Sound and vibration default to true, so both read true until false is stored.
        return booleanField("useSoundNotification", true);
    }
    public BooleanPrefField getUseVibrateNotification() {
        return booleanField("useVibrateNotification", true);
    }
    public LongPrefField getLastServerCheckTime() {
        // Reads 0 until a time is stored.
        return longField("lastServerCheckTime", 0L);
    }
    public BooleanPrefField getConfirmDownloadScheduleGuide() {
        // These use the same keys as the GuidePreferences editor fields, so values set there are
        // read here.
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
    public LongPrefField getLostFocusTime() {
        return longField("lostFocusTime", 0L);
    }
    public IntPrefField getPasscodeTimeout() {
        // Reads 0 until a timeout is stored.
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

    public StringPrefField getAssetDashboardShown() {
        return stringField("assetDashboardShown", "");
    }

    /**
     * From here on, the aliases return new fields on the same keys as their get* targets; e.g.
     * userId() and getUserId() both use the key userId.
     */
    public StringPrefField userId() {
        return getUserId();
    }
    public StringPrefField pushToken() {
        return getPushToken();
    }
    public StringPrefField localeCode() {
        // localeCode reads the language key and has no key of its own.
        return getLanguage();
    }
    public StringPrefField selectedGroupId() {
        // selectedGroupId reads lastVisitGroupId.
        return getLastVisitGroupId();
    }
    public StringPrefField checkedEvents() {
        return getCheckedJoyEvents();
    }
    public StringPrefField checkedGroups() {
        // checkedGroups and checkedUsers map to the group and user layer keys.
        return getCheckedGroupLayers();
    }
    public StringPrefField checkedUsers() {
        return getCheckedUserLayers();
    }
    public BooleanPrefField useLowImageQuality() {
        return getUseLowImageQuality();
    }
    public BooleanPrefField useSystemFont() {
        return getUseSystemFont();
    }
    public BooleanPrefField useKakaoTheme() {
        return getUseKakaoTheme();
    }
    public BooleanPrefField notificationSound() {
        return getUseSoundNotification();
    }
    public BooleanPrefField notificationVibrate() {
        return getUseVibrateNotification();
    }
    public BooleanPrefField readGuide() {
        return getReadGuideAsset();
    }
    /**
     * Posting a photo or video sets the flag the asset guide reads, so all three names share the
     * hasBeenWroteAsset key.
     */
    public BooleanPrefField hasBeenWrote() {
        return getHasBeenWroteAsset();
    }
    public BooleanPrefField mediaPosted() {
        return getHasBeenWroteAsset();
    }
    public BooleanPrefField mediaPostedFlag() {
        return getHasBeenWroteAsset();
    }
    public BooleanPrefField hasBeenVisitedNoticeFilter() {
        return getHasBeenVisitedNoticeFilter();
    }
    public BooleanPrefField hasBeenVisitedScheduleFilter() {
        return getHasBeenVisitedScheduleFilter();
    }
    public BooleanPrefField downloadScheduleGuide() {
        return getConfirmDownloadScheduleGuide();
    }
    public BooleanPrefField openAnotherMapAppGuide() {
        return getConfirmOpenAnotherMapAppGuide();
    }
    public BooleanPrefField editOrDeletePostingGuide() {
        return getConfirmEditOrDeletePostingGuide();
    }
    public BooleanPrefField commentHighlight() {
        // The only alias-block entry with its own key; no get* method covers commentHighlight.
        return booleanField("commentHighlight", false);
    }
}
