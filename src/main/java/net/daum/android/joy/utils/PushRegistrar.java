package net.daum.android.joy.utils;

import android.app.Application;
import android.content.Intent;

import net.daum.mf.push.MobilePushLibrary;
import net.daum.mf.push.PushNotiException;
import net.daum.mf.report.MobileReportLibrary;

/**
 * Registers the device with the push service for the logged-in user. The token arrives in
 * PushNotificationHandler.onSuccessRegisterForPushNoti, which sends it to the server.
 */
public class PushRegistrar {

    /**
     * The GCM project number the server sends pushes from.
     */
    private static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    private PushRegistrar() {
    }

    public static void register(Application application) {
        Intent intent = new Intent();
        intent.putExtra("sender", GCM_SENDER_ID);
        MobilePushLibrary.getInstance().registerForPushNoti(application, intent);
    }

    /**
     * Forgets the device token and unregisters from GCM, so a logged-out device gets no pushes.
     */
    public static void unregister(Application application) {
        try {
            MobilePushLibrary.getInstance().unregisterForPushNoti(application, true);
        } catch (PushNotiException e) {
            MobileReportLibrary.getInstance().sendCrashReport(e);
        }
    }
}
