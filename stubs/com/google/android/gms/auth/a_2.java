// Stands in for com.google.android.gms.auth.a_2, the obfuscated GoogleAuthUtil (no Google sign-in): a(context, account, scope) is getToken and answers with a fixed test token.
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public final class a_2 {

    public static final String TEST_TOKEN = "google-test-access-token";

    private a_2() {
    }

    public static String a(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        return TEST_TOKEN;
    }
}
