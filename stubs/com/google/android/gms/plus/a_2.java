// Stands in for com.google.android.gms.plus.a_2, the obfuscated PlusClient (no Google+ sign-in): connects at once when a test account is signed in, else reports a sign-in that resolves by signing the test account in; callbacks come on the main thread.
package com.google.android.gms.plus;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class a_2 {

    public static final String TEST_ACCOUNT = "test.user@example.com";

    private static boolean signedIn;
    private static com.google.android.gms.plus.a.b.a_2 testPerson =
            new com.google.android.gms.plus.a.b.a_2("Test User", "1990-01-02", "https://plus.example/photo.jpg?sz=50");

    private final com.google.android.gms.common.c connectionCallbacks;
    private final com.google.android.gms.common.d connectionFailedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;
    private boolean connecting;

    a_2(com.google.android.gms.common.c connectionCallbacks, com.google.android.gms.common.d connectionFailedListener) {
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    public static void setTestPerson(String displayName, String birthday, String imageUrl) {
        testPerson = new com.google.android.gms.plus.a.b.a_2(displayName, birthday, imageUrl);
    }

    public static void setSignedIn(boolean value) {
        signedIn = value;
    }

    /** getAccountName */
    public String a() {
        return connected ? TEST_ACCOUNT : null;
    }

    /** getCurrentPerson */
    public com.google.android.gms.plus.a.b.a_2 b() {
        return connected ? testPerson : null;
    }

    /** clearDefaultAccount: the next connect needs a sign-in. */
    public void c() {
        signedIn = false;
    }

    /** connect */
    public void d() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        // The outcome comes only from the static signedIn flag on the next main-loop turn, and no
        // other failure code ever arises, while the real client can fail for reasons such as
        // missing Play services.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!connecting) {
                    return;
                }
                connecting = false;
                if (signedIn) {
                    connected = true;
                    connectionCallbacks.a(null);
                } else {
                    connectionFailedListener.a(new com.google.android.gms.common.a_2(ConnectionResult.SIGN_IN_REQUIRED, new Runnable() {
                        @Override
                        public void run() {
                            signedIn = true;
                            d();
                        }
                    }));
                }
            }
        });
    }

    /** isConnected */
    public boolean e() {
        return connected;
    }

    /** isConnecting */
    public boolean f() {
        return connecting;
    }

    /** disconnect */
    public void g() {
        connecting = false;
        connected = false;
    }

    /** revokeAccessAndDisconnect */
    public void a(final d listener) {
        signedIn = false;
        g();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Always reports success, with no token revoked on any server, while the real
                // client can report a failed revocation.
                listener.a(new com.google.android.gms.common.a_2(ConnectionResult.SUCCESS, null));
            }
        });
    }
}
