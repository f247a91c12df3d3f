// Stands in for com.facebook.bm, the obfuscated Facebook SDK 3 UiLifecycleHelper: keeps the status callback on the active session while the screen is resumed.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class bm {

    private final bf callback;

    public bm(Activity activity, bf callback) {
        this.callback = callback;
    }

    /** onCreate: makes sure there is an active session. */
    public void a(Bundle savedInstanceState) {
        if (Session.j() == null) {
            Session.a(new Session());
        }
    }

    /** onResume */
    public void a() {
        Session session = Session.j();
        if (session != null) {
            session.addCallback(callback);
        }
    }

    /** onPause */
    public void b() {
        Session session = Session.j();
        if (session != null) {
            session.removeCallback(callback);
        }
    }

    /** onDestroy */
    public void c() {
    }

    /** onStop */
    public void d() {
    }

    /** onSaveInstanceState */
    public void b(Bundle outState) {
    }

    /** onActivityResult: the stand-in has no login screen, so there is nothing to take back. */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
