/*
 * Supplies one shared PostingSummaryFormatter tied to the application context and fills its app
 * field, so the inherited getString calls can resolve resources. The first getInstance call builds
 * it, and later calls return that same object whatever context they pass.
 */
package net.daum.android.joy.gui;

import android.content.Context;

import net.daum.android.joy.JoyApplication_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppPostingSummaryFormatter extends PostingSummaryFormatter {
    private static AppPostingSummaryFormatter instance;

    private Context context;

    private AppPostingSummaryFormatter(Context context) {
        this.context = context;
    }

    public static AppPostingSummaryFormatter getInstance(Context context) {
        if (instance == null) {
            // No view-change notifier is current while the instance is built, and the previous one
            // is put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new AppPostingSummaryFormatter(context.getApplicationContext());
            instance.initResources();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void initResources() {
        app = JoyApplication_.initPushLibrary();
    }
}
