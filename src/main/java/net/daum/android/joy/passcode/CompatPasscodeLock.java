/*
 * Creates a ready-to-use LifecyclePasscodeLock. The constructor calls initialize, which sets the
 * inherited preferences from the given context and application from
 * JoyBaseApplication.getInstance(); start, stop and isLocked all depend on both.
 */
package net.daum.android.joy.passcode;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.utils.JoyPreferences;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class CompatPasscodeLock extends LifecyclePasscodeLock {

    private Context context;

    private CompatPasscodeLock(Context context) {
        this.context = context;
        initialize();
    }

    public static CompatPasscodeLock create(Context context) {
        return new CompatPasscodeLock(context);
    }

    private void initialize() {
        preferences = new JoyPreferences(context);
        application = JoyBaseApplication.getInstance();
    }
}
