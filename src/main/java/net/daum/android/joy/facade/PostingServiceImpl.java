/*
 * Lazily creates the single PostingService, holding the application context rather than the
 * caller's, and wires its fields in initialize. Later calls ignore their context argument and
 * return the same instance.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.rest.ApiRequestPostProcessorSingleton;
import net.daum.android.joy.rest.api.PostingRestClient;
import net.daum.android.joy.utils.PostingNotifierFactory;

public final class PostingServiceImpl extends PostingService {

    private static PostingServiceImpl instance;
    private Context context;

    private PostingServiceImpl(Context context) {
        this.context = context;
    }

    public static PostingServiceImpl getInstance(Context context) {
        if (instance == null) {
            // The current view-change notifier is swapped for null while the instance is built,
            // and put back afterwards.
            org.androidannotations.api.view.OnViewChangedNotifier modCtx = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            instance = new PostingServiceImpl(context.getApplicationContext());
            instance.initialize();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(modCtx);
        }
        return instance;
    }

    private void initialize() {
        postingApi = new PostingRestClient(context);
        notifier = PostingNotifierFactory.getInstance(context);
        apiRegistry = ApiRequestPostProcessorSingleton.getInstance(context);
        // Must follow the assignments above, since registerApi hands postingApi to apiRegistry.
        registerApi();
    }
}
