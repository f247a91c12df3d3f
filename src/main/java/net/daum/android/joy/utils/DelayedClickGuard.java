/*
 * Keeps one process-wide guard whose enableView does not restore the view at once but posts a
 * ViewPostRunnable to a main-looper handler 500 ms later; superEnableView exposes the base restore
 * for callers outside the override.
 */
package net.daum.android.joy.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class DelayedClickGuard extends ClickGuard {
    private static DelayedClickGuard instance;

    private Context appContext;

    private Handler handler;

    private DelayedClickGuard(Context applicationContext) {
        super();

        handler = new Handler(Looper.getMainLooper());

        this.appContext = applicationContext;
    }

    public static DelayedClickGuard getInstance(Context context) {
        // Created lazily from the application context, so the singleton holds no activity; the
        // view-change notifier is swapped for null during construction and put back afterwards.
        if (instance == null) {
            org.androidannotations.api.view.OnViewChangedNotifier before = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);

            instance = new DelayedClickGuard(context.getApplicationContext());
            instance.initialize();

            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(before);
        }
        return instance;
    }

    private void initialize() {
    }

    @Override
    public void enableView(final View v) {
        handler.postDelayed(new ViewPostRunnable(this, v), 500);
    }

    void superEnableView(final View v) {
        super.enableView(v);
    }

}
