package net.daum.android.joy.rest;

import android.content.Context;

/**
 * The one ApiLoggingInterceptor of the process: the post-processor installs it on every API
 * client and UsageActivity reads its statistics.
 */
public final class ApiLoggingInterceptorSingleton extends ApiLoggingInterceptor {

    private static ApiLoggingInterceptorSingleton instance;

    private ApiLoggingInterceptorSingleton() {
    }

    public static synchronized ApiLoggingInterceptorSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new ApiLoggingInterceptorSingleton();
        }
        return instance;
    }
}
