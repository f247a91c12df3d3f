// Stands in for com.facebook.bd, the obfuscated Facebook SDK 3 Session.Builder: a() is build.
package com.facebook;

import android.content.Context;

public class bd {

    public bd(Context context) {
    }

    /** build */
    public Session a() {
        return new Session();
    }
}
