package net.daum.android.joy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The device's install-time grant: every permission that the app's manifest asks for is granted,
 * as a device that installs the app grants them. A broadcast crosses the system as a parcel, so its
 * receivers get copies of its extras, as on a device (not the sender's objects). Registered for all
 * tests and the start command in robolectric.properties.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class InstalledPermissionsShadow extends ShadowContextImpl {

    @RealObject
    private Context realContext;

    @Implementation
    @Override
    protected int checkCallingOrSelfPermission(String permission) {
        return requested(realContext, permission) ? PackageManager.PERMISSION_GRANTED : super.checkCallingOrSelfPermission(permission);
    }

    @Implementation
    @Override
    protected int checkPermission(String permission, int pid, int uid) {
        return requested(realContext, permission) ? PackageManager.PERMISSION_GRANTED : super.checkPermission(permission, pid, uid);
    }

    @Implementation
    @Override
    protected void sendBroadcast(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            super.sendBroadcast(Intent.CREATOR.createFromParcel(parcel));
        } finally {
            parcel.recycle();
        }
    }

    private static boolean looking;

    /** Whether the app's manifest asks for the permission. */
    private static synchronized boolean requested(Context context, String permission) {
        if (looking) {
            return false;
        }
        looking = true;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } finally {
            looking = false;
        }
    }
}
