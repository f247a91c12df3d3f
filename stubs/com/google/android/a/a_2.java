// Stands in for com.google.android.a.a_2, the obfuscated GCM client GCMBaseIntentService: hands REGISTRATION and RECEIVE intents to the callbacks.
package com.google.android.a;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class a_2 extends IntentService {

    protected a_2() {
        super("GCMIntentService");
    }

    /** getSenderIds */
    protected abstract String[] a(Context context);

    /** onMessage */
    protected abstract void a(Context context, Intent intent);

    /** onRecoverableError: true lets the registration be tried again. */
    protected boolean a(Context context, String errorId) {
        return true;
    }

    /** onError */
    protected abstract void b(Context context, String errorId);

    /** onRegistered */
    protected abstract void c(Context context, String registrationId);

    /** onUnregistered */
    protected abstract void d(Context context, String registrationId);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Context context = getApplicationContext();
        String action = intent.getAction();
        if (d.ACTION_REGISTRATION.equals(action)) {
            String registrationId = intent.getStringExtra(d.EXTRA_REGISTRATION_ID);
            String unregistered = intent.getStringExtra(d.EXTRA_UNREGISTERED);
            String error = intent.getStringExtra(d.EXTRA_ERROR);
            if (registrationId != null) {
                c(context, registrationId);
            } else if (unregistered != null) {
                d(context, unregistered);
            } else if (error != null) {
                // A true answer from the recoverable-error callback just drops
                // SERVICE_NOT_AVAILABLE here, whereas the GCM client schedules a retry of the
                // registration with backoff.
                if (!"SERVICE_NOT_AVAILABLE".equals(error) || !a(context, error)) {
                    b(context, error);
                }
            }
        } else if (d.ACTION_RECEIVE.equals(action)) {
            a(context, intent);
        }
    }
}
