// Stands in for com.google.android.gms.plus.c, the obfuscated PlusClient.Builder: a() is build.
package com.google.android.gms.plus;

import android.content.Context;

public class c {

    private final com.google.android.gms.common.c connectionCallbacks;
    private final com.google.android.gms.common.d connectionFailedListener;

    /**
     * The context is ignored here, unlike the real builder, which keeps it.
     */
    public c(Context context, com.google.android.gms.common.c connectionCallbacks, com.google.android.gms.common.d connectionFailedListener) {
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /** build */
    public a_2 a() {
        return new a_2(connectionCallbacks, connectionFailedListener);
    }
}
