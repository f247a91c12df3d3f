package net.daum.android.joy.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.File;

import net.daum.android.joy.R;

import org.apache.commons.io.FileUtils;

/**
 * What the app knows about the device it runs on, and the developer dialogs that show it.
 */
public class DeviceInfoManager {
    protected Context context;

    /**
     * Model, Android version and app version on one line, e.g. "Nexus 5 / Android 4.4.2 / 1.2.0".
     */
    public String getSummary() {
        return Build.MODEL + " / Android " + Build.VERSION.RELEASE + " / " + getPackageInfo().versionName;
    }

    /**
     * One "name: value" line per item.
     */
    public String getDeviceInfo() {
        PackageInfo packageInfo = getPackageInfo();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return "Model: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\nApp: " + packageInfo.versionName + " (" + packageInfo.versionCode + ")"
                + "\nScreen: " + metrics.widthPixels + "x" + metrics.heightPixels + " @" + metrics.density
                + "\nDevice ID: " + SystemUtil.getDeviceUuid(context);
    }

    private PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device information with an OK button that calls listener.
     */
    public void showDialog(Activity activity, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.device_info_title)
                .setMessage(getDeviceInfo())
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    /**
     * Asks before clearing the cached files; on OK the caches are emptied, then listener runs.
     */
    public void showConfirm(Activity activity, final DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.device_info_clear_cache_confirm)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearCaches();
                        listener.onClick(dialog, which);
                    }
                })
                .show();
    }

    /**
     * Empties the directories but keeps them, since the caches write into them again.
     */
    private void clearCaches() {
        File[] dirs = { context.getCacheDir(), context.getExternalCacheDir(), new File(DirectoryUtil.mediaDir) };
        for (File dir : dirs) {
            File[] files = dir != null ? dir.listFiles() : null;
            if (files != null) {
                for (File file : files) {
                    FileUtils.deleteQuietly(file);
                }
            }
        }
    }

    /**
     * Opens the phone-number sign-in form, with the name filled in when one is given.
     */
    public void login(Activity activity, String name) {
        Intent intent = new Intent();
        // Named rather than referenced, so this class builds without the screens.
        intent.setClassName(activity, "net.daum.android.joy.gui.register.UserSignFormActivity_");
        intent.putExtra("actionType", 2);
        if (name != null) {
            intent.putExtra("name", name);
        }
        ActivityStarter.startActivitySafely(activity, intent);
    }
}
