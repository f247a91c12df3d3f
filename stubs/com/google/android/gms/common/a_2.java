// Stands in for com.google.android.gms.common.a_2, the obfuscated ConnectionResult of the Google+ client stand-in: a() hasResolution, a(activity, code) startResolutionForResult, b() isSuccess, c() getErrorCode.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class a_2 {

    private final int errorCode;
    private final Runnable resolution;

    /** resolution is what signing in does; null when there is none. */
    public a_2(int errorCode, Runnable resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    /** hasResolution */
    public boolean a() {
        return resolution != null;
    }

    /** startResolutionForResult: the stand-in has no account chooser; it signs in at once. */
    public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (resolution == null) {
            throw new IntentSender.SendIntentException("no resolution");
        }
        resolution.run();
    }

    /** isSuccess */
    public boolean b() {
        return errorCode == ConnectionResult.SUCCESS;
    }

    /** getErrorCode */
    public int c() {
        return errorCode;
    }
}
