// Stands in for com.nostra13.universalimageloader.b.e, the obfuscated UIL utils.L: a(message, args) is d (debug log).
package com.nostra13.universalimageloader.b;

import com.nostra13.universalimageloader.utils.L;

public final class e {

    private e() {
    }

    public static void a(String message, Object... args) {
        L.d(message, args);
    }
}
