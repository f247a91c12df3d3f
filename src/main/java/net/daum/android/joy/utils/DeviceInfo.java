/*
 * Keeps one lazily created DeviceInfoManager for the whole process. It is built on the application
 * context rather than the caller's, so it does not keep the caller's activity alive.
 */
package net.daum.android.joy.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The single DeviceInfoManager, holding the application context.
 */
public final class DeviceInfo extends DeviceInfoManager {
    private static final Logger logger = LoggerFactory.getLogger(DeviceInfo.class);

    private static DeviceInfo instance;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            // The current notifier is set aside during construction and put back afterwards, so
            // the caller's notifier is as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new DeviceInfo(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    /**
     * Run once at app start: logs the device information.
     */
    public void initialize() {
        // Newlines become commas so the whole report is one log line.
        logger.debug("DeviceInfo : " + getDeviceInfo().replace('\n', ','));
    }
}
