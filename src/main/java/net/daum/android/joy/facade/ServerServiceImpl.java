/*
 * Lazily builds the single ServerService from the application context; later calls ignore their
 * context argument and return the same instance.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.rest.ApiRequestPostProcessorSingleton;
import net.daum.android.joy.rest.api.ServerStatusRestClient;

public final class ServerServiceImpl extends ServerService {

    private static ServerServiceImpl instance;
    private Context context;

    private ServerServiceImpl(Context context) {
        this.context = context;
    }

    public static ServerServiceImpl getInstance(Context context) {
        if (instance == null) {
            // Clears the view-change notifier while the instance is built, and restores the
            // previous one afterwards.
            org.androidannotations.api.view.OnViewChangedNotifier modCtx = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            instance = new ServerServiceImpl(context.getApplicationContext());
            instance.initialize();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(modCtx);
        }
        return instance;
    }

    private void initialize() {
        serverApi = new ServerStatusRestClient(context);
        apiRegistry = ApiRequestPostProcessorSingleton.getInstance(context);
        // Runs last because it hands serverApi to apiRegistry, and both must already be set.
        registerApi();
    }
}
