/*
 * Application root that starts the shared libraries and analytics, and holds login state,
 * preferences and small helpers used across screens. A subclass fills its collaborator fields
 * before onCreate runs. Every static tracking method uses the single Tracker that onCreate
 * creates. Group details tracked with a screen are kept on that Tracker and copied onto later
 * screen views and events until another group screen replaces them. Login data, tokens, seen-id
 * lists, the saved server event and the theme name are kept in JoyPreferences.
 */
package net.daum.android.joy;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.facade.ServerService;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.gui.ImageCacheManager;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.ServerStatus;
import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.passcode.PasscodeController;
import net.daum.android.joy.rest.CookieRequestFactory;
import net.daum.android.joy.session.SessionTracker;
import net.daum.android.joy.utils.ActivityStarter;
import net.daum.android.joy.utils.AppSettings;
import net.daum.android.joy.utils.DateTextUtils;
import net.daum.android.joy.utils.DeviceInfo;
import net.daum.android.joy.utils.ErrorCodes;
import net.daum.android.joy.utils.ExceptionMessageResolver;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.android.joy.utils.PushRegistrar;
import net.daum.android.joy.utils.ResourceUtils;
import net.daum.android.joy.utils.SystemUtil;
import net.daum.android.joy.utils.ToastUtils;
import net.daum.mf.MobileLibrary;
import net.daum.mf.browser.BrowserSettingsManager;
import net.daum.mf.browser.MobileBrowserLibrary;
import net.daum.mf.common.BuildSettings;
import net.daum.mf.push.MobilePushLibrary;
import net.daum.mf.push.PushNotiException;
import net.daum.mf.report.MobileReportLibrary;
import net.daum.mf.tiara.TiaraManager;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.impl.JoyAndroidLogger;

public class JoyBaseApplication extends Application {

    /**
     * Process-wide value set through setCurrentScreenName, for example by the install referrer
     * receiver with an invite key; it is separate from the screen name stored on the tracker.
     */
    private static String currentScreenName;
    /**
     * Package-private collaborators assigned from outside this class; onCreate and most helpers
     * dereference them, so they must be set before super.onCreate.
     */
    protected PushNotificationHandler pushConfig;
    ServerService apiClient;
    ExceptionMessageResolver errorMessages;
    UserRepository syncService;
    GroupRepository database;
    ImageCacheManager uiController;
    DeviceInfo startupHelper;
    SessionTracker sessionTracker;
    PasscodeController passcodeController;
    JoyPreferences preferences;
    AppSettings appSettings;
    TelephonyManager telephonyManager;
    ActivityManager activityManager;
    PowerManager powerManager;

    /**
     * After initScreenSize, screenWidth holds the shorter display side and screenHeight the longer
     * one, whatever the rotation; both are zero if measuring failed.
     */
    private int screenWidth;
    private int screenHeight;
    private boolean dimensionsSwapped;
    private int originalHeight;

    private Handler mainHandler = null;
    private WindowManager windowManager;
    private String countryCode;
    /**
     * Null until onCreate gets past the analytics setup.
     */
    private static JoyBaseApplication instance = null;
    /**
     * Zero or less means the stored value has not been read yet.
     */
    private int cachedMaxTextureSize = 0;

    private static final Logger logger = LoggerFactory.getLogger(JoyBaseApplication.class);
    /**
     * Created in initAnalytics and shared by every static tracking method; besides sending hits,
     * it keeps the screen name and group dimensions between calls.
     */
    private static Tracker tracker;

    /**
     * Runs before onCreate, so BuildSettings already carries this type when isDebuggable consults
     * it.
     */
    public JoyBaseApplication() {
        BuildSettings.getInstance().setBuildSettingType(200);
    }

    public static JoyBaseApplication getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        logger.debug("JoyApplication - onCreate를 시작합니다.");
        // Debug builds log verbosely and have StrictMode log every thread and VM violation it
        // detects rather than crash; StrictMode exists from Gingerbread on.
        if (isDebuggable()) {
            JoyAndroidLogger.setLogLevel(Log.VERBOSE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                        .detectAll()
                        .penaltyLog()
                        .build());
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                        .detectAll()
                        .penaltyLog()
                        .build());
            }
        }
        super.onCreate();

        // 새로운 라이브러리 초기화를 시작한다.
        MobileLibrary.getInstance().initializeLibrary();

        // Comes first, so the tracker and the uncaught exception reporter exist before anything
        // else may track or fail.
        initAnalytics();

        // From here on getInstance works; DateTextUtils.init and initScreenSize below rely on it.
        instance = this;

        // Dropped so that getDisplayRotation fetches a fresh window manager.
        windowManager = null;
        uiController.init(isDebuggable());
        DateTextUtils.init(this.getInstance());
        startupHelper.initialize();
        // Created on the thread running onCreate, the main thread, so posts made through
        // getMainHandler run there.
        mainHandler = new Handler();

        // A push setup failure is logged and crash-reported, but startup goes on.
        initPushLibrary();

        initScreenSize();

        // Cookie 설정.
        CookieSyncManager.createInstance(getApplicationContext());
        // 새로운 Browser 라이브러리를 초기화한다.
        MobileBrowserLibrary.getInstance().initializeLibrary(this.getApplicationContext());
        BrowserSettingsManager.getInstance().setDebugEnabled(false);

        // The flag is written before the shortcut is added, so the shortcut is added at most once
        // while this setting persists, even if adding it fails.
        if (!appSettings.getShortcutCreated().get()) {
            appSettings.getShortcutCreated().put(true);
            SystemUtil.addShortcut(this.getApplicationContext());
        }

        sessionTracker.start();
        // Excluded by a class name string, so it must match the start activity's generated class
        // name exactly.
        sessionTracker.setExcludedActivities(new String[]{ "net.daum.android.joy.gui.StartActivity_" });

        // The passcode lock watches every screen from here on; the start activity checks the lock
        // itself before it opens a link.
        passcodeController.start();
        passcodeController.setExcludedActivities(new String[]{ "net.daum.android.joy.gui.StartActivity_" });
    }

    private void initPushLibrary() {
        try {
            MobilePushLibrary.getInstance().initializeLibrary(getApplicationContext(), pushConfig);
        } catch (PushNotiException e) {
            logger.error("푸쉬 라이브러리를 초기화하던 중 PushNotiException이 발생했습니다.", e);
            e.printStackTrace();
            MobileReportLibrary.getInstance().sendCrashReport(e);
        }
    }

    private void initAnalytics() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        
        // A new tracker is made on each call; development mode puts analytics in dry-run, so hits
        // are built but not sent.
        tracker = analytics.newTracker("UA-00000000-0");
        
        analytics.setDryRun(isDevelopmentMode());
        
        // The reporter sends uncaught exceptions to the tracker and then hands them on to the
        // handler that was the default before.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter(
                tracker, // Currently used Tracker.
                Thread.getDefaultUncaughtExceptionHandler(), // Current default uncaught exception handler.
                this) // Context of the application.
                );
    }

    /**
     * Reads back the screen name parameter last stored on the tracker; activities compare it with
     * their own name.
     */
    public static String getTrackedScreenName() {
        return tracker.get("&cd");
    }

    public static void trackScreen(String screenName) {
        // Activities pass null here on stop to drop their screen name from the tracker.
        trackGroupScreen(screenName, null);
    }

    /**
     * With a group, dimensions 4, 5, 7, 8, 11 and 12 are set on both the tracker and the hit, so
     * later hits repeat them; without a group, any values an earlier group screen stored are
     * copied onto this hit.
     */
    public static void trackGroupScreen(String screenName, Group group) {
        
        logger.debug("GA view : " + screenName + " (" + (group != null ? group.name : "null") + ")");
        tracker.setScreenName(screenName);

        // group
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder().set("&cd", screenName);
        if (group != null) {
            setDimension(builder, 4, "멤버 " + group.memberCount);
            setDimension(builder, 5, group.isCreator ? "개설자" : "일반유저");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("KR"));
            // Dimension 7 is the group's registration time to the hour, as ten digits with the
            // year first.
            setDimension(builder, 7, sdf.format(group.regdttm));
            // Whole hours since registration, truncated: a group registered 90 minutes ago gives
            // 5,400,000 ms, then 1, so "1시간".
            setDimension(builder, 8, ((System.currentTimeMillis() - group.regdttm.getTime()) / 1000 / 60 / 60) + "시간");
            setDimension(builder, 11, group.name);
            setDimension(builder, 12, group.id);
        } else {
            setOptionalDimension(builder, 4);
            setOptionalDimension(builder, 5);
            setOptionalDimension(builder, 7);
            setOptionalDimension(builder, 8);
            setOptionalDimension(builder, 11);
            setOptionalDimension(builder, 12);
        }
        tracker.send(builder.build());
    }
    
    private static void setDimension(HitBuilders.ScreenViewBuilder builder, int index, String value) {
        // Stored on the tracker under "&cm" plus the index, e.g. "&cm4" for index 4, which is
        // where setOptionalDimension reads it back.
        tracker.set("&cm" + index, value);
        builder.setCustomDimension(index, value);
    }
    
    private static void setOptionalDimension(HitBuilders.ScreenViewBuilder builder, int index) {
        // A null or empty stored value leaves the dimension off the hit.
        String value = tracker.get("&cm" + index);
        if (StringUtils.isNotEmpty(value)) {
            builder.setCustomDimension(index, value);
        }
    }
    
    private static void setOptionalDimension(HitBuilders.EventBuilder builder, int index) {
        String value = tracker.get("&cm" + index);
        if (StringUtils.isNotEmpty(value)) {
            builder.setCustomDimension(index, value);
        }
    }

    /**
     * Events get no screen fields of their own; only the group dimensions stored by the last group
     * screen are attached, and a null value leaves the event value unset.
     */
    public static void trackEvent(String category, String action, String label, Long value) {

        logger.debug("GA event : " + category + " : " + action + " : " + label + " : " + value);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category).setAction(action).setLabel(label);
        if (value != null) {
            builder.setValue(value.longValue());
        }

        // group
        setOptionalDimension(builder, 4);
        setOptionalDimension(builder, 5);
        setOptionalDimension(builder, 7);
        setOptionalDimension(builder, 8);
        setOptionalDimension(builder, 11);
        setOptionalDimension(builder, 12);
        tracker.send(builder.build());
    }

    public static void trackError(String category, String action, Throwable tr, Long value) {
        // The label is the message, or the canonical class name when the message is blank, or
        // "unknown" for a null throwable; new IllegalStateException() gives
        // "java.lang.IllegalStateException".
        String strError = "unknown";
        if (tr != null) {
            strError = tr.getMessage();
            if (StringUtils.isBlank(strError)) {
                strError = tr.getClass().getCanonicalName();
            }
        }
        trackEvent(category, action, strError, value);
    }

    public static void trackGroupCount(int groupCount) {
        logger.debug("GA group count : " + groupCount);
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("그룹 통계").setAction("그룹 개수").setLabel(groupCount+"개").setValue(groupCount);
        // Dimension 6 goes on this hit only and is not stored on the tracker; 3 groups give the
        // label and dimension "3개" and the value 3.
        builder.setCustomDimension(6, groupCount+"개");
        tracker.send(builder.build());
    }

    public static void trackUserAge(long hour) {
        logger.debug("GA user age : " + hour);
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("사용자 통계").setAction("사용자 설치 나이").setLabel(hour+"시간").setValue(hour);
        // As with the group count, dimension 9 applies to this hit only; 48 hours gives "48시간".
        builder.setCustomDimension(9, hour+"시간");
        tracker.send(builder.build());
    }

    public boolean isAppInForeground() {
        boolean result = false;
        // Only the most recent task is requested; the app counts as in front when that task's base
        // activity belongs to this package, and as not in front when the list or any part of it is
        // missing.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ActivityManager.RunningTaskInfo task = tasks.get(0);
            if (task != null && task.baseActivity != null && task.baseActivity.getPackageName() != null && getPackageName() != null) {
                result = task.baseActivity.getPackageName().equals(getPackageName());
            }
        }
        return result;
    }
    
    public boolean isScreenOn() {
        return powerManager.isScreenOn();
    }

    public String getAppVersionName() {
        // Fallback used when the package lookup fails, after the failure is crash-reported;
        // AppConstants.appVersion and isRealServer read this value.
        String versionName = "0.0.1";
        try {
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            MobileReportLibrary.getInstance().sendCrashReport(e);
        }
        return versionName;
    }

    public Handler getMainHandler() {
        // Normally already set in onCreate; if it is created here, it binds to the calling
        // thread's looper.
        if (mainHandler == null) {
            mainHandler = new Handler();
        }
        return mainHandler;
    }

    public int getDisplayRotation() {
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        }
        // The default display's rotation, 0 to 3 for 0, 90, 180 and 270 degrees.
        return windowManager.getDefaultDisplay().getOrientation();
    }

    public int getScreenWidth() { return screenWidth; }
    public int getScreenHeight() { return screenHeight; }

    /**
     * Swaps the reported sides so that width is the shorter one, then flips dimensionsSwapped for
     * a 90 or 270 degree rotation. For example, 1920 by 1080 reported at rotation 1 gives width
     * 1080 and height 1920, with swapped set true and then back to false; at rotation 0 it stays
     * true.
     */
    public void initScreenSize() {
        int orientation = getDisplayRotation();

        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        }

        try {

            WindowManager wm = (WindowManager) JoyBaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            @SuppressWarnings("deprecation")
            int width = wm.getDefaultDisplay().getWidth();

            @SuppressWarnings("deprecation")
            int height = wm.getDefaultDisplay().getHeight();
            originalHeight = height;
            if (width > height) {
                int temp = width;
                width = height;
                height = temp;

                dimensionsSwapped = true;
            } else {
                dimensionsSwapped = false;
            }

            switch (orientation) {

            case 1:
            case 3:
                // 90도 또는 270도 회전된 경우
                dimensionsSwapped = !dimensionsSwapped;
                break;

            default:
                break;
            }

            screenWidth = width;
            screenHeight = height;

        } catch(Exception e) {
            // Any failure while measuring leaves all three values at zero.
            screenWidth = screenHeight = originalHeight = 0;
        }

    }

    @Override
    public void onTerminate() {
        logger.debug("onTerminate를 시작합니다.");
        // Android calls onTerminate only in emulated process environments, never on production
        // devices, so this teardown cannot be relied on; MobileLibrary, started first in onCreate,
        // is finalized last.
        super.onTerminate();

        MobilePushLibrary.getInstance().finalizeLibrary();

        TiaraManager.getInstance().uninitializeTiara(this);

        MobileReportLibrary.getInstance().finalizeLibrary();
        MobileBrowserLibrary.getInstance().finalizeLibrary();
        MobileLibrary.getInstance().finalizeLibrary();
    }


    public void startPostingFlow(Activity ctx) {
        // Logged in means a user id and a refresh token are stored; otherwise local login state is
        // cleared instead of posting.
        if (isLoggedIn()) {
            new PostingLaunchTask(this, ctx).start();
        } else {
            logout();
        }
    }

    public void saveLogin(UserToken token) {
        // Registers for push, then stores the user id and refresh token that isLoggedIn checks.
        PushRegistrar.register(this);
        preferences.getUserId().put(token.id);
        saveRefreshToken(token.refreshToken);
    }

    public void saveLocale() {
        String locale = getLocaleCode();
        preferences.getLanguage().put(locale);
    }

    public static String getLocaleCode() {
        // Language plus country when a country is set, so ko and KR give "ko-KR"; with no country
        // it is just "ko".
        String country = Locale.getDefault().getCountry();
        String lang = Locale.getDefault().getLanguage();
        if (!StringUtils.isEmpty(country)) {
            return lang + "-" + country;
        } else {
            return lang;
        }
    }

    public void logout() {
        // Reverses saveLogin locally: it unregisters push, clears the preferences and empties the
        // shared cookie store.
        PushRegistrar.unregister(this);
        preferences.clear();
        CookieRequestFactory.getCookieStore().clear();
    }

    public String getCountryCode() {
        // Tries the SIM country, then the network country, then the configured locale, each
        // upper-cased; the first result is cached even when empty, because an empty string is not
        // null.
        if (countryCode == null) {
            countryCode = telephonyManager.getSimCountryIso().toUpperCase(Locale.US);

            if (StringUtils.isEmpty(countryCode)) {
                countryCode = telephonyManager.getNetworkCountryIso().toUpperCase(Locale.US);
            }

            if (StringUtils.isEmpty(countryCode)) {
                countryCode = getResources().getConfiguration().locale.getCountry().toUpperCase(Locale.US);
            }
        }
        return countryCode;
    }

    public String getErrorMessage(RuntimeException e) {
        // Without a network, the network message is returned whatever the exception was.
        if (!SystemUtil.isNetworkAvailable(this)) {
            return errorMessages.getMessageByKey(ErrorCodes.CannotConnectToNetwork.toString());
        } else {
            return errorMessages.getExceptionMessage(e);
        }
    }

    public boolean checkNetworkConnected(Activity activity) {
        // Shows the no-network message as a toast when offline, and returns the connection state
        // either way.
        boolean isConnected = SystemUtil.isNetworkAvailable(activity);
        if (!isConnected) {
            ToastUtils.showToast(activity, errorMessages.getMessageByKey(ErrorCodes.CannotConnectToNetwork.toString()));
        }
        return isConnected;
    }

    public String getJoyDeviceId() {
        return SystemUtil.getDeviceUuid(this);
    }

    public String getJoyUserId() {
        return preferences.getUserId().get();
    }

    public boolean isPushEnabled() {
        return preferences.getUseLowImageQuality().get();
    }

    public boolean isCurrentUser(String userId) {
        // False for a null id.
        return userId != null && userId.equals(getJoyUserId());
    }

    public String getRefreshToken() {
        return preferences.getRefreshToken().get();
    }

    public void saveRefreshToken(String refreshToken) {
        preferences.getRefreshToken().put(refreshToken);
    }

    public String getAccessToken() {
        return preferences.getLastVisitGroupId().get();
    }

    public void saveAccessToken(String accessToken) {
        preferences.getLastVisitGroupId().put(accessToken);
    }

    public boolean isLoggedIn() {
        // Both the user id and the refresh token must be non-empty.
        return StringUtils.isNotEmpty(getJoyUserId()) && StringUtils.isNotEmpty(getRefreshToken());
    }

    public boolean isDebuggable() {
    	int debuggable = getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE;
        // True if the manifest marks the app debuggable or if BuildSettings reports debug.
        return debuggable != 0 || BuildSettings.getInstance().isDebug();
    }

    public boolean isDevelopmentMode() {
    	return isDebuggable() || BuildSettings.getInstance().isDev();
    }
    
    private boolean isRealServer() {
    	// The real server needs neither debug nor dev mode and a version name without a dash, so
    	// "2.1.0" counts but "2.1.0-rc1" does not.
    	return !isDevelopmentMode() && !getAppVersionName().contains("-");
    }

    public void syncUserSession() {
        // Re-registers push only for a logged-in user.
        if (isLoggedIn()) {
            PushRegistrar.register(this);
        }
    }

    public boolean containsGroupId(Long groupId) {
        String ids = preferences.getCheckedJoyEvents().get();
        // The ids are stored comma-separated; the result is true when the id is null or nothing is
        // stored, and otherwise needs an exact match, so stored "3,17" gives true for 17 and false
        // for 1 or 7.
        return groupId != null && ids != null ? ArrayUtils.contains(ids.split(","), String.valueOf(groupId)) : true;
    }

    public void addGroupId(Long groupId) {
        String groupIds = preferences.getCheckedJoyEvents().get();

        // Appends without checking for duplicates: blank storage plus 17 gives "17", and stored
        // "3" gives "3,17".
        String newGroupIds = StringUtils.isBlank(groupIds) ? String.valueOf(groupId) : groupIds + "," + groupId;
        preferences.getCheckedJoyEvents().put(newGroupIds);
    }

    public boolean isJumped(String postId) {
        String ids = preferences.getAssetDashboardShown().get();
        // Same rule as containsGroupId, applied to post ids kept in their own list.
        return postId != null && ids != null ? ArrayUtils.contains(ids.split(","), String.valueOf(postId)) : true;
    }

    public void setJumped(String postId) {
        String postIds = preferences.getAssetDashboardShown().get();

        // Appends like addGroupId, duplicates included.
        String newPostIds = StringUtils.isBlank(postIds) ? String.valueOf(postId) : postIds + "," + postId;
        preferences.getAssetDashboardShown().put(newPostIds);
    }

    public void saveServerStatus(ServerStatus.Event status) {
        // Serialized to JSON with Gson; a null status stores null instead of JSON.
        String serialized = status == null ? null : new Gson().toJson(status);
        preferences.getPendingEvent().put(serialized);
    }

    public ServerStatus.Event getServerStatus() {
        // Blank storage and JSON that no longer parses both give null.
        String serialized = preferences.getPendingEvent().get();
        ServerStatus.Event result = null;
        try {
            if (!StringUtils.isBlank(serialized)) {
                result = new Gson().fromJson(serialized, ServerStatus.Event.class);
            }
        } catch (Exception e) {
            // unable to deserialize saved event status;
        }
        return result;
    }

    public void openMarketPage(Context context) {
        // The store link is built from this app's package, but the activity is started from the
        // given context.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.getMarketUrl(this)));
        ActivityStarter.startActivitySafely(context, intent);
    }

    public String getTrackingAppKey() {
        // The release key is used only when isRealServer holds; any debug, dev or dashed version
        // gets the development key.
        return isRealServer() ? "YOUR_RELEASE_APP_KEY" : "YOUR_DEV_APP_KEY";

    }

    public int getThemeResId() {
        // The stored theme name and StyleIds.class go to ResourceUtils to get the style id that
        // the base activities apply before super.onCreate.
        String themeName = preferences.getCurrentTheme().get();
        int themeResId = ResourceUtils.getStaticIntField(themeName, StyleIds.class);
        return themeResId;
    }

    public int getMaxTextureSize() {
        // Settings are read until a positive value is cached, so a stored zero means every call
        // reads them again.
        if (cachedMaxTextureSize <= 0) {
            cachedMaxTextureSize = appSettings.getMaxTextureSize().get();
        }
        return cachedMaxTextureSize;
    }

    public void setMaxTextureSize(int maxTextureSize) {
        // The stored size only ever rises. Lower values are ignored.
        if (maxTextureSize > appSettings.getMaxTextureSize().get()) {
            // For example, with 2048 stored, a call with 4096 stores and caches 4096, and a later
            // call with 1024 changes nothing.
            appSettings.getMaxTextureSize().put(maxTextureSize);
            cachedMaxTextureSize = maxTextureSize;
        }
    }

    public static String getCurrentScreenName() {
        return currentScreenName;
    }

    public static void setCurrentScreenName(String currentScreenName) {
        JoyBaseApplication.currentScreenName = currentScreenName;
    }
}
