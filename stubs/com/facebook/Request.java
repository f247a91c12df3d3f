// Stands in for Facebook SDK 3 Request (no Graph API): a(session, callback) is newMeRequest, answered by h() (executeAsync) with the stand-in's /me user.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

public class Request {

    private final Session session;
    private final ai callback;

    private Request(Session session, ai callback) {
        this.session = session;
        this.callback = callback;
    }

    /** newMeRequest */
    public static Request a(Session session, ai callback) {
        return new Request(session, callback);
    }

    /** executeAsync: answers on the main thread with Session.getTestUser(), or null when the session is not open. */
    public void h() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.a(session != null && session.a() ? Session.getTestUser() : null, new Response(Request.this));
                }
            }
        });
    }
}
