/*
 * Concrete application class that wires the base application's collaborators before its startup
 * runs. onCreate stores itself, fills the base class's collaborator fields from singletons or
 * system services, then calls the base onCreate, which uses them.
 */
package net.daum.android.joy;

import android.app.ActivityManager;
import android.content.Context;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.facade.ServerServiceImpl;
import net.daum.android.joy.gui.SharedImageCacheManager;
import net.daum.android.joy.passcode.ApplicationPasscodeController;
import net.daum.android.joy.session.SessionTracker_;
import net.daum.android.joy.utils.AppExceptionMessageResolver;
import net.daum.android.joy.utils.AppSettings;
import net.daum.android.joy.utils.DeviceInfo;
import net.daum.android.joy.utils.JoyPreferences;

public final class JoyApplication_ extends JoyBaseApplication {

    /**
     * Set at the very start of onCreate, earlier than JoyBaseApplication.getInstance(), which is
     * set only partway through the base onCreate; the base activities read this one in onStop.
     */
    private static JoyBaseApplication instance;

    public static JoyBaseApplication getApplicationInstance() {
        return instance;
    }

    /**
     * The same running application; the generated classes reach it through this name.
     */
    public static JoyBaseApplication initPushLibrary() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        // Must run before super.onCreate: the base startup calls init or start on uiController,
        // startupHelper, sessionTracker and passcodeController, and reads appSettings and
        // pushConfig, which would otherwise still be null.
        initBeans();
        super.onCreate();
    }

    private void initBeans() {
        // Each collaborator is obtained with this application as its context.
        preferences = new JoyPreferences(this);
        appSettings = new AppSettings( this);
        powerManager = ((PowerManager) getSystemService(Context.POWER_SERVICE));
        activityManager = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        startupHelper = DeviceInfo.getInstance( this);
        database = AppGroupRepository.getInstance(this);
        pushConfig = PushNotificationInstance.getInstance(this);
        sessionTracker = SessionTracker_.getInstance(this);
        passcodeController = ApplicationPasscodeController.getInstance(this);
        uiController = SharedImageCacheManager.create(this);
        syncService = AppUserRepository.getInstance(this);
        apiClient = ServerServiceImpl.getInstance(this);
        errorMessages = AppExceptionMessageResolver.getInstance(this);
    }
}
