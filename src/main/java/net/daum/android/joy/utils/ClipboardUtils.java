/*
 * Copies plain text to the system clipboard and records when, so callers can check isClipboardBusy
 * before copying again. copy and copyText only forward to copyToClipboard.
 */
package net.daum.android.joy.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;

/**
 * Plain-text clipboard copies.
 */
public class ClipboardUtils {

    /**
     * A second copy this soon after the last one (e.g. a long click reported twice) is refused.
     */
    private static final long BUSY_MILLIS = 1000;

    /**
     * Starting one window in the past keeps isClipboardBusy false right after boot, when
     * elapsedRealtime is near 0: 0 - (-1000) = 1000, which is not below 1000.
     */
    private static long lastCopyTime = -BUSY_MILLIS;

    private ClipboardUtils() {
    }

    public static boolean isClipboardBusy() {
        return SystemClock.elapsedRealtime() - lastCopyTime < BUSY_MILLIS;
    }

    public static void copyToClipboard(Context context, String text) {
        // This method never checks isClipboardBusy itself, so callers must check it first.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        // The time is recorded only after the clip is set.
        lastCopyTime = SystemClock.elapsedRealtime();
    }

    public static void copy(Context context, String text) {
        copyToClipboard(context, text);
    }

    public static void copyText(Context context, String text) {
        copyToClipboard(context, text);
    }
}
