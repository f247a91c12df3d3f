// Stands in for org.slf4j.Logger as this app calls it (obfuscated names, plus debug): a = debug, b = warn, c and d = error.
package org.slf4j;

public interface Logger {

    void a(String message);

    void a(String format, Object arg);

    void a(String format, Object arg1, Object arg2);

    void a(String message, Throwable t);

    void b(String message);

    void b(String message, Throwable t);

    void c(String message, Throwable t);

    void d(String format, Object arg);

    void debug(String format, Object arg);
}
