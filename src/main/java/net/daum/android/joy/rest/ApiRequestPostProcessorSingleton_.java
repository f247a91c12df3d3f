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
        if (instance_ == null) {
            org.a.a.d.c previousNotifier = org.a.a.d.c.a((org.a.a.d.c) null);
            instance_ = new ApiRequestPostProcessorSingleton_(context.getApplicationContext());
            instance_.init_();
            org.a.a.d.c.a(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
        loggingInterceptor = ApiLoggingInterceptorSingleton.getInstance(context_);
    }
}
