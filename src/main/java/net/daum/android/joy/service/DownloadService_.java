/*
 * Concrete download service that first assigns BaseDownloadService's notification manager, error
 * message resolver and shared downloader, then runs the base onCreate. builder(context) returns a
 * DownloadServiceIntentBuilder aimed at this class.
 */
package net.daum.android.joy.service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;

import net.daum.android.joy.cache.image.SharedImageDownloader;
import net.daum.android.joy.utils.AppExceptionMessageResolver;

@SuppressLint("Registered")
public final class DownloadService_
    extends net.daum.android.joy.service.BaseDownloadService
{


    public static net.daum.android.joy.service.DownloadServiceIntentBuilder builder(Context context) {
        return new net.daum.android.joy.service.DownloadServiceIntentBuilder(context);
    }

    private void injectFields() {
        this.notificationManager = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
        this.errorMessageProvider = AppExceptionMessageResolver.getInstance(this);
        this.fileDownloader = SharedImageDownloader.getInstance(this);
    }

    public void onCreate() {
        // Fields are set before super.onCreate, so they are ready before any onStartCommand.
        injectFields();
        super.onCreate();
    }

}
