/*
 * Locks the app behind a passcode by listening to every activity's lifecycle on API 14 and later.
 * The passcode is stored in preferences as a salted PBKDF2 hash: setPasscode writes it,
 * checkPasscode verifies it and isEnabled only tests that a value exists. onActivityStopped calls
 * onPause when the screen is off or the app is not in the foreground, which stamps the lost-focus
 * time. onActivityResumed then asks isLocked and either starts the unlock screen or calls
 * onResume. The inForeground flag links these steps: onResume clears it, onPause sets it, and
 * isLocked can report locked only while it is set.
 */
package net.daum.android.joy.passcode;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.settings.PasscodeUnlockActivity_;
import net.daum.android.joy.utils.JoyPreferences;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class LifecyclePasscodeLock extends PasscodeLock implements Application.ActivityLifecycleCallbacks {
    JoyPreferences preferences;

    JoyBaseApplication application;

    /**
     * Starts true, so the first activity resumed after creation goes through isLocked. True means
     * the next resumed activity must pass the lock check.
     */
    private boolean inForeground = true;

    /**
     * Hashed values have the form pbkdf2$<Base64 salt>$<Base64 hash>. checkPasscode treats a
     * stored value without this prefix as the plain form.
     */
    private static final String HASH_PREFIX = "pbkdf2$";
    /**
     * 10000 PBKDF2 rounds give a 256-bit hash, that is 32 bytes, using a new 16-byte salt for each
     * stored passcode.
     */
    private static final int HASH_ITERATIONS = 10000;
    private static final int HASH_BITS = 256;
    private static final int SALT_BYTES = 16;

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (isEnabled()) {
                // Unregistering first keeps the callbacks from being registered twice when start
                // runs again, as it does on each PasscodeController.onResume.
                application.unregisterActivityLifecycleCallbacks(this);
                application.registerActivityLifecycleCallbacks(this);
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void stop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onPause() {
        // Only the first onPause after an onResume records the time. A second onPause while the
        // flag is already set keeps the earlier timestamp, so the timeout counts from when focus
        // was first lost.
        if (!inForeground) {
            preferences.getLostFocusTime().put(new Date().getTime());
        }
        inForeground = true;
    }

    @Override
    public boolean checkPasscode(String passcode) {
        // A missing entry reads as an empty string, and surrounding whitespace is dropped before
        // the prefix test.
        String encrypted = preferences.getAppPasscodeLock().getOr("").trim();
        // String concatenation turns a null passcode into the text "null" instead of throwing.
        String seed = passcode + "";
        if (encrypted.startsWith(HASH_PREFIX)) {
            // The Base64 alphabet has no '$', so a well-formed value splits into exactly salt and
            // hash; any other count fails the check.
            String[] parts = encrypted.substring(HASH_PREFIX.length()).split("\\$");
            if (parts.length != 2) {
                return false;
            }
            try {
                byte[] salt = Base64.decode(parts[0], Base64.NO_WRAP);
                byte[] expected = Base64.decode(parts[1], Base64.NO_WRAP);
                // Re-derives the hash from the given passcode and the stored salt, then compares
                // it byte for byte with the stored hash; differing lengths give false.
                return MessageDigest.isEqual(expected, derive(seed, salt));
            } catch (IllegalArgumentException e) {
                // Malformed Base64 raises IllegalArgumentException, which fails the check instead
                // of propagating.
                return false;
            } catch (GeneralSecurityException e) {
                return false;
            }
        }
        // passcodes stored in the earlier plain form are upgraded on first match
        if (encrypted.length() > 0 && org.apache.commons.lang.StringUtils.equals(encrypted, seed)) {
            setPasscode(passcode);
            return true;
        }
        // Reached when the stored value is neither hashed nor a non-empty plain match. It is
        // therefore true only when nothing is stored and the passcode is the empty string.
        return org.apache.commons.lang.StringUtils.equals(encrypted, seed);
    }

    private static byte[] derive(String seed, byte[] salt) throws GeneralSecurityException {
        // The spec keeps its own copy of the characters, and clearPassword in finally wipes that
        // copy whether or not derivation succeeds.
        PBEKeySpec spec = new PBEKeySpec(seed.toCharArray(), salt, HASH_ITERATIONS, HASH_BITS);
        try {
            // Uses the standard JCA name for PBKDF2 with HMAC-SHA1. A provider lacking it throws
            // NoSuchAlgorithmException, which is a GeneralSecurityException.
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        } finally {
            spec.clearPassword();
        }
    }

    @Override
    public boolean setPasscode(String passcode) {
        // Null deletes the stored value, which makes isEnabled false and stops isLocked from
        // locking; any other value is hashed before storing. The method returns true in both
        // cases.
        if (passcode == null) {
            preferences.getAppPasscodeLock().remove();
        } else {
            preferences.getAppPasscodeLock().put(encrypt(passcode));
        }
        return true;
    }

    @Override
    public boolean isEnabled() {
        return preferences.getAppPasscodeLock().exists();
    }

    @Override
    public void onResume() {
        inForeground = false;
    }

    private String encrypt(String passcode) {
        String seed = passcode + "";

        try {
            byte[] salt = new byte[SALT_BYTES];
            // A new random salt on every call means the same passcode stored twice gives two
            // different strings; checkPasscode reads the salt back from the stored value.
            new SecureRandom().nextBytes(salt);
            byte[] encrypted = derive(seed, salt);

            // NO_WRAP keeps line breaks out of the stored value, which matters for the trim and
            // the '$' split in checkPasscode.
            return HASH_PREFIX + Base64.encodeToString(salt, Base64.NO_WRAP)
                    + "$" + Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A hashing failure becomes unchecked here, so setPasscode throws and stores nothing.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean isLocked() {
        if (isEnabled() && inForeground) {
            // Timeout is in seconds and lastActivity in milliseconds. Example: with timeout 30 and
            // focus lost at T, the app is locked at T+30001 ms because 30001 > 30000, but still
            // open at T+30000.
            int timeout = preferences.getPasscodeTimeout().get() ;
            if (timeout > 0) {
                long lastActivity = preferences.getLostFocusTime().get();
                return (new Date().getTime() - lastActivity) > (timeout * 1000);
            } else {
                // A timeout of zero or less locks on every pending check.
                return true;
            }
        }
        return false;
    }


    @Override
    public void onActivityResumed(Activity activity) {
        // The unlock screen itself is skipped, which keeps showing it from triggering another
        // lock. Activities whose fully qualified class names are in excludedActivities are skipped
        // too.
        if (activity.getClass() == PasscodeUnlockActivity_.class ||
                excludedActivities != null && Arrays.asList(excludedActivities).contains(activity.getClass().getName())) {
            return;
        }
        if (isLocked()) {
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
            // onResume is not called on this path, so the flag stays set until an activity resumes
            // unlocked.
            PasscodeUnlockActivity_.createIntentBuilder(activity.getApplicationContext()).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
            return;
        }
        // Clears the pending flag once an activity is shown unlocked.
        onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean isScreenOn = application.isScreenOn();
        boolean isForeground = application.isAppInForeground();

        if (activity.getClass() == PasscodeUnlockActivity_.class
                || excludedActivities != null && Arrays.asList(excludedActivities).contains(activity.getClass().getName())) {
            return;
        }
        // A stop while the application reports both screen on and app in foreground records
        // nothing; otherwise onPause stamps the lost-focus time.
        if (isScreenOn && isForeground) {
        } else {
            {
                onPause();
            }
        }
    }
}
