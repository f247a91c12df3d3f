package net.daum.android.joy.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import net.daum.android.joy.R;

/**
 * Starts activities without crashing when no app handles the intent.
 */
public class ActivityStarter {

    private ActivityStarter() {
    }

    /**
     * False, after a toast, when no app can handle the intent. From a non-activity context the
     * activity starts in a new task.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(context, R.string.exception_app_is_not_installed);
            return false;
        }
    }
}
