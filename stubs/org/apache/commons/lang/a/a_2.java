// Stands in for org.apache.commons.lang.a.a_2, the obfuscated commons-lang 2 math.NumberUtils: a(a, b, c) is max, a(x, y) compare; hands on to commons-lang3.
package org.apache.commons.lang.a;

import org.apache.commons.lang3.math.NumberUtils;

public final class a_2 {

    private a_2() {
    }

    /** max */
    public static float a(float a, float b, float c) {
        return NumberUtils.max(a, b, c);
    }

    /** compare */
    public static int a(double lhs, double rhs) {
        return Double.compare(lhs, rhs);
    }
}
