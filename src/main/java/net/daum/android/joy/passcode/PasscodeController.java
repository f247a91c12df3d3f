/*
 * Gives the app a single entry point for passcode handling. start picks the lock implementation
 * for the platform, and every other passcode call is forwarded to that lock. The timeout in
 * seconds stays in preferences, where LifecyclePasscodeLock.isLocked reads it. Apart from
 * isAvailable, getTimeout and setTimeout, each method dereferences lock, which is null until start
 * has run.
 */
package net.daum.android.joy.passcode;

import android.content.Context;
import android.os.Build;

import net.daum.android.joy.utils.JoyPreferences;

public class PasscodeController {
    JoyPreferences preferences;

    Context context;

    private PasscodeLock lock;

    public void start() {
        if (isAvailable()) {
            // Passes the context set by ApplicationPasscodeController.initialize, which is the
            // application context.
            lock = CompatPasscodeLock.create(context);
            lock.start();
        } else {
            // activity lifecycle callbacks are unavailable before API 14
            lock = new LegacyPasscodeLock();
        }
    }

    public boolean isAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * onResume and onPause register and remove the lifecycle callbacks, while lock and unlock
     * below drive the lock's own onPause and onResume.
     */
    public void onResume() {
        lock.start();
    }

    public void onPause() {
        lock.stop();
    }

    public boolean isEnabled() {
        return lock.isEnabled();
    }

    public int getTimeout() {
        return preferences.getPasscodeTimeout().get();
    }

    public void setTimeout(int seconds) {
        preferences.getPasscodeTimeout().put(seconds);
    }

    public void setExcludedActivities(String[] activityNames) {
        lock.setExcludedActivities(activityNames);
    }

    public boolean checkPasscode(String passcode) {
        return lock.checkPasscode(passcode);
    }

    public void setPasscode(String passcode) {
        // The lock's boolean result is dropped.
        lock.setPasscode(passcode);
    }

    public void lock() {
        lock.onPause();
    }

    public boolean isLocked2() {
        return lock.isLocked();
    }

    public void unlock() {
        lock.onResume();
    }
}
