/*
 * Concrete EditProcessService that assigns its preferences, notification manager, posting writer
 * and shared file uploader, then runs the parent onCreate. builder(context) returns an
 * EditProcessIntentBuilder for starting it.
 */
package net.daum.android.joy.service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;

import net.daum.android.joy.upload.SharedFileUploader;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.utils.JoyPreferences;

@SuppressLint("Registered")
public final class EditProcessService_
    extends EditProcessService
{


    public static EditProcessIntentBuilder builder(Context context) {
        return new EditProcessIntentBuilder(context);
    }

    private void injectFields() {
        this.appSettings = new JoyPreferences(this);
        this.notificationManager = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
        this.postingWriter = PostingServiceImpl.getInstance(this);
        this.fileUploader = SharedFileUploader.getInstance(this);
    }

    public void onCreate() {
        // Injection comes before super.onCreate, so the parent's setup already sees these fields
        // assigned.
        injectFields();
        super.onCreate();
    }

}
