/*
 * Shows toasts from a string or a string resource. The many show, showToast and showText variants
 * each end in one of two paths. The first is show(context, text, duration), which builds a fresh
 * toast every time. The second is showWithTag, which keeps the last toast for each tag in a shared
 * map and cancels it before showing the next one.
 */
package net.daum.android.joy.utils;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Toasts for the whole app. A tagged toast replaces the one still showing under the same tag, so
 * a message repeated quickly (e.g. on every keystroke) does not queue up.
 */
public class ToastUtils {
    private static final Logger logger = LoggerFactory.getLogger(ToastUtils.class);

    /**
     * The last toast shown for each tag. Entries are replaced, never removed, so the map holds one
     * toast per distinct tag ever used.
     */
    private static final Map<String, Toast> taggedToasts = new HashMap<String, Toast>();

    private ToastUtils() {
    }

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void show(Context context, int resId, int duration) {
        show(context, context.getString(resId), duration);
    }

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * Same as showWithTag. The second String is a tag, not a duration, which is what sets this
     * apart from the overloads that take an int.
     */
    public static void show(Context context, String text, String tag) {
        showWithTag(context, text, tag);
    }

    public static void showWithTag(Context context, String text, String tag) {
        // The lock makes cancel, create and put one step, so two threads using the same tag cannot
        // both leave a toast showing.
        synchronized (taggedToasts) {
            Toast previous = taggedToasts.get(tag);
            if (previous != null) {
                // Cancelling hides the earlier toast or drops it from the queue, so only the
                // newest text for the tag appears.
                previous.cancel();
            }
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            taggedToasts.put(tag, toast);
            toast.show();
        }
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showToast(Context context, String text, String tag) {
        showWithTag(context, text, tag);
    }

    public static void showToast(Context context, int resId, String tag) {
        showWithTag(context, context.getString(resId), tag);
    }

    public static void showToastMessage(Context context, String text) {
        show(context, text);
    }

    public static void showText(Context context, String text) {
        show(context, text);
    }

    public static void showText(Context context, String text, int duration) {
        show(context, text, duration);
    }

    public static void showTextResource(Context context, int resId) {
        show(context, resId);
    }

    public static void showResource(Context context, int resId) {
        show(context, resId);
    }

    /**
     * Shows text; the detail goes only to the log.
     */
    public static void showTextWithDetail(Context context, String text, String detail) {
        // The detail only goes into this debug message; the user sees just the text.
        logger.debug("toast : " + text + " (" + detail + ")");
        show(context, text);
    }
}
