/*
 * Provides one process-wide ExceptionMessageResolver bound to the application context, and loads
 * its message table once, on the first request.
 */
package net.daum.android.joy.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppExceptionMessageResolver extends ExceptionMessageResolver {
    private static AppExceptionMessageResolver instance;

    private Context rootContext;

    private AppExceptionMessageResolver(Context context) {
        rootContext = context;
    }

    public static AppExceptionMessageResolver getInstance(Context context) {
        if (instance == null) {
            // The current notifier is swapped for null while the singleton is built and restored
            // afterwards, so construction runs outside the caller's notifier scope.
            OnViewChangedNotifier lastScope = OnViewChangedNotifier.replaceNotifier(null);
            instance = new AppExceptionMessageResolver(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(lastScope);
        }
        return instance;
    }

    private void initialize() {
        // The inherited context must be set before loadMessages, which reads resources through it.
        context = rootContext;
        loadMessages();
    }
}
