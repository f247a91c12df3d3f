/*
 * Lazily builds the single ApiRequestPostProcessorSingleton_ from the application context and
 * fills its inherited context and logging interceptor once.
 */
package net.daum.android.joy.rest;

import android.content.Context;

public final class ApiRequestPostProcessorSingleton_ extends ApiRequestPostProcessorSingleton {

    private static ApiRequestPostProcessorSingleton_ instance_;
    private Context context_;

    private ApiRequestPostProcessorSingleton_(Context context) {
        context_ = context;
    }

    /**
     * Built once from the application context.
     */
    public static synchronized ApiRequestPostProcessorSingleton_ getInstance_(Context context) {
        // Synchronized, so concurrent first calls build one instance, and none sees it before
        // init_ has run.
        if (instance_ == null) {
            // The current view-change notifier is set aside while the instance is built and
            // restored afterwards, so the caller's notifier is left as it was.
            org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            // Holding the application context keeps a short-lived caller context from being
            // retained.
            instance_ = new ApiRequestPostProcessorSingleton_(context.getApplicationContext());
            instance_.init_();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
        loggingInterceptor = ApiLoggingInterceptorSingleton.getInstance(context_);
    }
}
