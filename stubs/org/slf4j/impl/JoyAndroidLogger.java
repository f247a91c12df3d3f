// Stands in for the app's slf4j binding org.slf4j.impl.JoyAndroidLogger: writes through android.util.Log at or above a set level.
package org.slf4j.impl;

import android.util.Log;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.LegacyAbstractLogger;
import org.slf4j.helpers.MessageFormatter;

public class JoyAndroidLogger extends LegacyAbstractLogger {

    private static volatile int logLevel = Log.INFO;

    public JoyAndroidLogger(String tag) {
        this.name = tag;
    }

    /** level is an android.util.Log priority, e.g. 2 (Log.VERBOSE) logs everything. */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    @Override
    public boolean isTraceEnabled() {
        return Log.VERBOSE >= logLevel;
    }

    @Override
    public boolean isDebugEnabled() {
        return Log.DEBUG >= logLevel;
    }

    @Override
    public boolean isInfoEnabled() {
        return Log.INFO >= logLevel;
    }

    @Override
    public boolean isWarnEnabled() {
        return Log.WARN >= logLevel;
    }

    @Override
    public boolean isErrorEnabled() {
        return Log.ERROR >= logLevel;
    }

    @Override
    protected String getFullyQualifiedCallerName() {
        return null;
    }

    /**
     * Called only for enabled levels. TRACE, DEBUG, INFO, WARN, ERROR (0 to 40) become Log.VERBOSE to Log.ERROR (2 to
     * 6); each "{}" takes the next argument.
     */
    @Override
    protected void handleNormalizedLoggingCall(Level level, Marker marker, String format, Object[] args, Throwable t) {
        String message = MessageFormatter.basicArrayFormat(format, args);
        Log.println(Log.VERBOSE + level.toInt() / 10, name, t == null ? String.valueOf(message) : message + "\n" + Log.getStackTraceString(t));
    }
}
