// Stands in for org.slf4j.c, the obfuscated org.slf4j.LoggerFactory: a(Class) is getLogger.
package org.slf4j;

import org.slf4j.impl.JoyAndroidLogger;

public final class c {

    private c() {
    }

    public static b a(Class<?> clazz) {
        return new JoyAndroidLogger(clazz.getSimpleName());
    }
}
