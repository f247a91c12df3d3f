/*
 * Lazily builds the single UploadService from the application context, creating both api clients
 * and the registry before registering. Later calls return the same instance, whatever context they
 * pass.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.rest.ApiRequestPostProcessorSingleton;
import net.daum.android.joy.rest.api.StoryBaseApiImpl;
import net.daum.android.joy.rest.api.UploadTokenRestClient;

public final class UploadServiceImpl extends UploadService {

    private static UploadServiceImpl instance;
    private Context context;

    private UploadServiceImpl(Context context) {
        this.context = context;
    }

    public static UploadServiceImpl getInstance(Context context) {
        if (instance == null) {
            // Clears the view-change notifier during construction, and restores the saved one
            // afterwards.
            org.androidannotations.api.view.OnViewChangedNotifier modCtx = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            instance = new UploadServiceImpl(context.getApplicationContext());
            instance.initialize();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(modCtx);
        }
        return instance;
    }

    private void initialize() {
        uploadApi = new UploadTokenRestClient(context);
        chunkedUploadApi = new StoryBaseApiImpl(context);
        apiRegistry = ApiRequestPostProcessorSingleton.getInstance(context);
        // Placed last because it reads both uploadApi and apiRegistry.
        registerApi();
    }
}
