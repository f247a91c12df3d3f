/*
 * Shares a message and URL through another app when the package named by PACKAGE_NAME is
 * installed, and otherwise opens a download page in a browser.
 */
package net.daum.android.joy.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class ShareHelper {
    private static final String PACKAGE_NAME = "net.daum.android.air";

    public static void share(Context context, String message, String url, String appName) {
        if (isAirInstalled(context)) {
            sendShareIntent(context, message, url, appName);
        } else {
            openDownloadPage(context);
        }
    }

    public static void sendShareIntent(Context context, String message, String url, String appName) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("myp");
        builder.authority("sendMessage");
        builder.appendQueryParameter("url", url);
        builder.appendQueryParameter("message", message);
        builder.appendQueryParameter("appName", appName);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(builder.build());
        // If no activity handles the intent, startActivity throws ActivityNotFoundException, which
        // is not caught here.
        context.startActivity(intent);
    }

    public static boolean isAirInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // that path yields false.
            PackageInfo packageInfo = packageManager.getPackageInfo(PACKAGE_NAME, PackageManager.GET_SIGNATURES);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    private static void openDownloadPage(Context context) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://durl.kr/ixug"));
        // NEW_TASK lets this start from a non-activity context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

}
