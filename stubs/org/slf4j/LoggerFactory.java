// Stands in for org.slf4j.LoggerFactory, bound to org.slf4j.impl.JoyAndroidLogger (android.util.Log).
package org.slf4j;

import org.slf4j.impl.JoyAndroidLogger;

public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> clazz) {
        return new JoyAndroidLogger(clazz.getSimpleName());
    }
}
