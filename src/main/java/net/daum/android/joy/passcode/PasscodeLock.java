/*
 * Base contract for passcode locks, used by PasscodeController. excludedActivities starts as an
 * empty array, and setExcludedActivities replaces it with the caller's array.
 * LifecyclePasscodeLock compares its entries with fully qualified activity class names and
 * tolerates null.
 */
package net.daum.android.joy.passcode;

public abstract class PasscodeLock {

    protected String[] excludedActivities = new String[]{};

    public abstract void start();

    public abstract void stop();

    public abstract boolean isEnabled();

    public void setExcludedActivities(String[] activityNames) {
        excludedActivities = activityNames;
    }

    public abstract boolean checkPasscode(String passcode);

    public abstract boolean setPasscode(String passcode);

    public abstract void onPause();

    public abstract boolean isLocked();

    public abstract void onResume();


}
