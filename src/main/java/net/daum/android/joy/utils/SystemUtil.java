/*
 * Answers questions about the device: network state, screen size class, width in dp and a stable
 * id. It also installs home-screen shortcuts by sending the launcher's install broadcast. The two
 * network checks share activeNetwork, and both shortcut methods share installShortcut, which
 * builds that broadcast. The device id is computed once and then kept in a static field for the
 * life of the process.
 */
package net.daum.android.joy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import net.daum.android.joy.R;

/**
 * Device, network and launcher helpers.
 */
public class SystemUtil {

    /**
     * Action of the broadcast that asks the launcher to add a shortcut.
     */
    private static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    /**
     * Result cached by getDeviceUuid; it stays null until the first call.
     */
    private static String deviceUuid;

    private SystemUtil() {
    }

    /**
     * True while a network is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // isConnectedOrConnecting also counts a link that is still being set up, so this can be
        // true before traffic can flow; isNetworkConnected below is the strict check.
        return info != null && info.isConnectedOrConnecting();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no connectivity service or no active network, and both callers then
        // return false.
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }

    /**
     * Large and xlarge screens count as tablets.
     */
    public static boolean isTablet(Context context) {
        // Masks out the size bits of screenLayout. The size constants rise from small through
        // normal and large to xlarge, so >= large covers large and xlarge.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getScreenWidthDp(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Pixels divided by density and truncated, e.g. 1080 px at density 3.0 gives 360 dp.
        return (int) (metrics.widthPixels / metrics.density);
    }

    /**
     * A UUID made from ANDROID_ID, so it stays the same across installs and logouts. Without an
     * ANDROID_ID a random one is kept in the "DeviceUuid" preferences.
     */
    public static synchronized String getDeviceUuid(Context context) {
        if (deviceUuid == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // nameUUIDFromBytes hashes the bytes into a name-based UUID, so the same ANDROID_ID
            // always gives the same string.
            if (androidId != null && androidId.length() > 0) {
                try {
                    deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("UTF-8")).toString();
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this branch is not expected to
                    // run.
                    throw new IllegalStateException(e);
                }
            } else {
                SharedPreferences prefs = context.getSharedPreferences("DeviceUuid", Context.MODE_PRIVATE);
                deviceUuid = prefs.getString("uuid", null);
                if (deviceUuid == null) {
                    deviceUuid = UUID.randomUUID().toString();
                    // The random fallback is stored with commit, so later processes read the same
                    // value instead of making a new one.
                    prefs.edit().putString("uuid", deviceUuid).commit();
                }
            }
        }
        return deviceUuid;
    }

    /**
     * A home screen shortcut to the app's launcher activity.
     */
    public static void addShortcut(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A package with no launcher activity has nothing to open, so no shortcut is made.
        if (launch == null) {
            return;
        }
        installShortcut(context, launch, context.getString(R.string.app_name));
    }

    /**
     * A home screen shortcut that opens one group through the app's "group" link, e.g.
     * "joy://group?id=42".
     */
    public static void addGroupShortcut(Context context, String groupId, String groupName) {
        // The group id is percent-encoded so that characters such as & or = cannot break the
        // query.
        Uri uri = Uri.parse(context.getString(R.string.app_scheme) + "://group?id=" + Uri.encode(groupId));
        Intent open = new Intent(Intent.ACTION_VIEW, uri);
        open.setPackage(context.getPackageName());
        // NEW_TASK lets the activity start from the launcher, outside the app's tasks, and
        // CLEAR_TOP drops any activities above an existing instance of the target.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        installShortcut(context, open, groupName);
    }

    private static void installShortcut(Context context, Intent target, String name) {
        Intent install = new Intent(ACTION_INSTALL_SHORTCUT);
        install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target);
        install.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        // Without an application icon the launcher uses its default one.
        int icon = context.getApplicationInfo().icon;
        if (icon != 0) {
            install.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, icon));
        }
        // A "duplicate" value of false asks the launcher not to add a second copy of the same
        // shortcut.
        install.putExtra("duplicate", false);
        context.sendBroadcast(install);
    }
}
