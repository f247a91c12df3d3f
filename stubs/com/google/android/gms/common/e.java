// Stands in for com.google.android.gms.common.e, the obfuscated GooglePlayServicesUtil: a(code, activity, request) is getErrorDialog.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;

public final class e {

    private e() {
    }

    public static Dialog a(int errorCode, Activity activity, int requestCode) {
        return GooglePlayServicesUtil.getErrorDialog(errorCode, activity, requestCode);
    }
}
