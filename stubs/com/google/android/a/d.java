// Stands in for com.google.android.a.d, the obfuscated GCM client GCMRegistrar; answers registration locally with a per-install id instead of asking Google.
package com.google.android.a;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class d {

    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String EXTRA_REGISTRATION_ID = "registration_id";
    static final String EXTRA_UNREGISTERED = "unregistered";
    static final String EXTRA_ERROR = "error";

    private static final String PREFERENCES = "com.google.android.gcm";
    private static final String PROPERTY_REG_ID = "regId";

    private d() {
    }

    /** checkDevice: every device passes. */
    public static void a(Context context) {
    }

    /** checkManifest: nothing is checked. */
    public static void b(Context context) {
    }

    /** register: answers with a REGISTRATION broadcast carrying this install's id. */
    public static void a(Context context, String senderId) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String registrationId = preferences.getString(PROPERTY_REG_ID, null);
        if (registrationId == null) {
            registrationId = "local-" + UUID.randomUUID();
            preferences.edit().putString(PROPERTY_REG_ID, registrationId).commit();
        }
        send(context, EXTRA_REGISTRATION_ID, registrationId);
    }

    /** unregister: forgets the id and answers with an "unregistered" REGISTRATION broadcast. */
    public static void c(Context context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(PROPERTY_REG_ID).commit();
        send(context, EXTRA_UNREGISTERED, context.getPackageName());
    }

    private static void send(Context context, String extra, String value) {
        Intent answer = new Intent(ACTION_REGISTRATION);
        answer.setPackage(context.getPackageName());
        answer.addCategory(context.getPackageName());
        answer.putExtra(extra, value);
        context.sendBroadcast(answer);
    }
}
