/*
 * Creates IntentHandler instances; unlike the repositories, getInstance builds a new one on every
 * call, and each starts with no listener.
 */
package net.daum.android.joy.facade;

import android.content.Context;

public final class IntentHandlerFactory extends IntentHandler {

    private Context context;

    private IntentHandlerFactory(Context context) {
        this.context = context;
        initialize();
    }

    public static IntentHandlerFactory getInstance(Context context) {
        return new IntentHandlerFactory(context);
    }

    private void initialize() {
    }
}
