/*
 * Provides one process-wide CommentRepository wired to a concrete comment API client. It is
 * created on the first getInstance call and reused on every later call, whatever context is
 * passed.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.rest.ApiRequestPostProcessorSingleton_;
import net.daum.android.joy.rest.api.CommentApiImpl;

public final class CommentApiFacade extends CommentRepository {

    private static CommentApiFacade instance;
    private Context context;

    private CommentApiFacade(Context context) {
        this.context = context;
    }

    public static CommentApiFacade getInstance(Context context) {
        if (instance == null) {
            org.androidannotations.api.view.OnViewChangedNotifier oldContextHolder;
            // The current notifier is saved, replaced with null while the object is built, and
            // then restored.
            oldContextHolder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            instance = new CommentApiFacade(context.getApplicationContext());
            instance.initialize();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(oldContextHolder);
        }
        return instance;
    }
    private void initialize() {
        commentApi = new CommentApiImpl(context);
        restClient = ApiRequestPostProcessorSingleton_.getInstance_(context);
        // Must follow the two assignments, because it hands commentApi to restClient.
        applyPostProcessor();
    }
}
