/*
 * Lazily builds the single SessionTracker_, holding the application context, and sets the
 * view-change notifier aside during construction.
 */
package net.daum.android.joy.session;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The single SessionTracker, holding the application context.
 */
public final class SessionTracker_ extends SessionTracker {
    private static SessionTracker_ instance;

    private SessionTracker_(Context context) {
        // Sets the inherited context that start() uses to reach the Application.
        this.context = context;
    }

    public static SessionTracker_ getInstance(Context context) {
        if (instance == null) {
            // The previous notifier is restored right after construction.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new SessionTracker_(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }
}
