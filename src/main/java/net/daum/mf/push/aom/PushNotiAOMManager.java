/*
 * Sends request intents to an external AOM client service and reports only whether startService
 * found a component for them; none of these methods reads a reply. Register, unregister and the
 * three check methods first call isAOMClientInstalled and return early when no service answers the
 * REGISTER action. They then start the client with an action plus the app id and/or package name
 * taken from PushLibraryManager. The stored AOM device token lives in PushLibraryManager, and
 * clearToken is the only path here that changes it. One shared instance is reached through
 * getInstance.
 */
package net.daum.mf.push.aom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.List;

import net.daum.mf.push.impl.PushLibraryManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PushNotiAOMManager {
    private static Log log = LogFactory.getLog(PushNotiAOMManager.class);
    /**
     * Volatile so a thread that reads it outside the lock in getInstance sees a fully constructed
     * object, which the double-checked pattern depends on.
     */
    private static volatile PushNotiAOMManager instance = null;

    public static PushNotiAOMManager getInstance() {
        if (instance == null) {
            // double-checked locking
            synchronized (PushLibraryManager.class) {
                if (instance == null) {
                    instance = new PushNotiAOMManager();
                }
            }
        }
        return instance;
    }

    private PushNotiAOMManager() {
        // empty
    }
    

    /**
     * Returns true only when the device runs API 8 (FROYO) or later, the AOM client resolves, and
     * startService finds a component. True means the REGISTER request was delivered, not that a
     * token exists; the token is stored only when PushNotiAOMService handles a REGISTRATION
     * intent.
     */
    public boolean register(Context context) {
        log.debug("register()");
        boolean ret = false;

        // OS 버젼 체크
        int osVersion = Build.VERSION.SDK_INT;
        if (osVersion < Build.VERSION_CODES.FROYO) {
            return ret;
        }

        if (isAOMClientInstalled(context) == false) {
            return ret;
        }
        Intent registrationIntent = new Intent(
                "com.skt.aom.intent.send.REGISTER");
        registrationIntent.putExtra("appId", PushLibraryManager.getInstance()
                .getAppId(context));
        registrationIntent.putExtra("package", PushLibraryManager.getInstance()
                .getPackageName(context));
        // startService returns null when no matching service exists, so a null name is the
        // not-ready case.
        ComponentName name = context.startService(registrationIntent);

        if (name == null) {
            log.debug("AOMC Not Ready");
        } else {
            log.debug("AOMC Ready");
            ret = true;
        }
        return ret;
    }

    /**
     * Same flow as register but with the UNREGISTER action and no OS version check, so it runs on
     * any API level once the client resolves.
     */
    public boolean unregister(Context context) {
        log.debug("unregister()");
        boolean ret = false;

        if (isAOMClientInstalled(context) == false) {
            return ret;
        }

        Intent unregistrationIntent = new Intent(
                "com.skt.aom.intent.send.UNREGISTER");

        unregistrationIntent.putExtra("appId", PushLibraryManager.getInstance()
                .getAppId(context));
        unregistrationIntent.putExtra("package", PushLibraryManager.getInstance()
                .getPackageName(context));
        ComponentName name = context.startService(unregistrationIntent);

        if (name == null) {
            log.debug("AOMC Not Ready");
        } else {
            log.debug("AOMC Ready");
            ret = true;
        }
        return ret;
    }

    public boolean isAOMFullyActivated() {

        return false;
    }
    
    /**
     * Resolves an implicit service intent with the REGISTER action, and any match counts as
     * installed.
     */
    public boolean isAOMClientInstalled(Context context) {
        boolean ret = false;

        Intent intent = new Intent("com.skt.aom.intent.send.REGISTER");
        ResolveInfo resolveInfo = context.getPackageManager().resolveService(
                intent, 0);
        if (resolveInfo == null) {
            log.debug("AOM Client is Not installed");
        } else {
            ret = true;
        }
        return ret;

    }
    
    /**
     * The only request here that clears the stored token when the client cannot be started,
     * whether startService returns null or throws. It sends the package name with no app id.
     */
    public void checkServiceAvailability(Context context) {
        log.debug("checkServiceAvailability()");

        if (isAOMClientInstalled(context) == false) {
            return;
        }

        Intent intent = new Intent(
                "com.skt.aom.intent.send.CHECK_SERVICE_AVAILABILITY");
        intent.putExtra("package", PushLibraryManager.getInstance()
                .getPackageName(context));
        ComponentName name = null;
        try {
            name = context.startService(intent);
            if (name == null) {
                log.debug("AOMC Not Ready");
                clearToken(context);
            } else {
                log.debug("AOMC Ready");
            }

        } catch (Exception e) {
            // startService may throw; treat as not ready.
            e.printStackTrace();
            log.debug("AOMC Not Ready");
            clearToken(context);
        }

    }

    /**
     * Sends only the package name; unlike checkServiceAvailability, it leaves the token alone when
     * the client is not ready.
     */
    public void checkStatusOfService(Context context) {
        log.debug("checkStatusOfService()");
        if (isAOMClientInstalled(context) == false) {
            return;
        }

        Intent intent = new Intent(
                "com.skt.aom.intent.send.CHECK_STATUS_OF_SERVICE");
        intent.putExtra("package", PushLibraryManager.getInstance()
                .getPackageName(context));
        ComponentName name = context.startService(intent);

        if (name == null) {
            log.debug("AOMC Not Ready");
        } else {
            log.debug("AOMC Ready");
        }
    }

    /**
     * Like checkStatusOfService, but adds the app id alongside the package name.
     */
    public void checkStatusOfMyPush(Context context) {
        log.debug("checkStatusOfService()");
        if (isAOMClientInstalled(context) == false) {
            return;
        }

        Intent intent = new Intent(
                "com.skt.aom.intent.send.CHECK_STATUS_OF_MY_PUSH");
        intent.putExtra("appId", PushLibraryManager.getInstance().getAppId(
                context));
        intent.putExtra("package", PushLibraryManager.getInstance()
                .getPackageName(context));
        ComponentName name = context.startService(intent);

        if (name == null) {
            log.debug("AOMC Not Ready");
        } else {
            log.debug("AOMC Ready");
        }
    }

    /**
     * Skips the installed check and ignores the startService result. The transactionId is passed
     * through unchanged from the received message.
     */
    public void sendAck(Context context, int transactionId) {
        log.debug("sendAck()");

        Intent intent = new Intent("com.skt.aom.intent.send.ACK");
        intent.putExtra("appId", PushLibraryManager.getInstance()
                .getAppId(context));
        intent.putExtra("transactionId", transactionId);
        context.startService(intent);
    }
    
    /**
     * After this, the service calls register again once a STATUS_OF_SERVICE reply with status 1
     * finds the token null.
     */
    public void clearToken(Context context) {
        PushLibraryManager.getInstance().setAOMDeviceToken(context, null);
    }
    
    /**
     * Returns the versionName of the package that owns the first service answering the REGISTER
     * action. It returns null when no service answers or the package lookup throws, and with
     * several matches only the first is read.
     */
    public String getVersion(Context context) {
        Intent intent = new Intent("com.skt.aom.intent.send.REGISTER");
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolves = packageManager.queryIntentServices(intent,
                0);

        if (resolves != null && resolves.size() > 0) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(
                        resolves.get(0).serviceInfo.packageName, 0);
                return info.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
