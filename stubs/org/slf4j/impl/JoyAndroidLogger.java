// Stands in for the app's slf4j binding org.slf4j.impl.JoyAndroidLogger: writes through android.util.Log at or above a set level.
package org.slf4j.impl;

import android.util.Log;

import org.slf4j.b;

public class JoyAndroidLogger implements b {

    private static volatile int logLevel = Log.INFO;

    private final String tag;

    public JoyAndroidLogger(String tag) {
        this.tag = tag;
    }

    /** level is an android.util.Log priority, e.g. 2 (Log.VERBOSE) logs everything. */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    private void log(int priority, String message, Throwable t) {
        if (priority < logLevel) {
            return;
        }
        Log.println(priority, tag, t == null ? String.valueOf(message) : message + "\n" + Log.getStackTraceString(t));
    }

    /** Puts each argument in place of the next "{}". */
    private static String format(String format, Object... args) {
        if (format == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = format.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            sb.append(format, from, at).append(arg);
            from = at + 2;
        }
        return sb.append(format.substring(from)).toString();
    }

    @Override
    public void a(String message) {
        log(Log.DEBUG, message, null);
    }

    @Override
    public void a(String format, Object arg) {
        log(Log.DEBUG, format(format, arg), null);
    }

    @Override
    public void a(String format, Object arg1, Object arg2) {
        log(Log.DEBUG, format(format, arg1, arg2), null);
    }

    @Override
    public void a(String message, Throwable t) {
        log(Log.DEBUG, message, t);
    }

    @Override
    public void b(String message) {
        log(Log.WARN, message, null);
    }

    @Override
    public void b(String message, Throwable t) {
        log(Log.WARN, message, t);
    }

    @Override
    public void c(String message, Throwable t) {
        log(Log.ERROR, message, t);
    }

    @Override
    public void d(String format, Object arg) {
        log(Log.ERROR, format(format, arg), null);
    }

    @Override
    public void debug(String format, Object arg) {
        log(Log.DEBUG, format(format, arg), null);
    }
}
