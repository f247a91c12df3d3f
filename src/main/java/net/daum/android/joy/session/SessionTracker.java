package net.daum.android.joy.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Arrays;

import net.daum.mf.tiara.TiaraManager;

/**
 * Reports the app's use sessions to Tiara for every activity, as the Tiara base activities do for
 * their subclasses: a resume may start a session (LIVE), a stop may end it, and a finishing
 * activity marks the app as left. Activities named in excludedActivities are not reported.
 */
public class SessionTracker implements Application.ActivityLifecycleCallbacks {
    protected Context context;

    private String[] excludedActivities = new String[]{};

    /**
     * Registers on the application. Calling it again does not register twice.
     */
    public void start() {
        Application application = (Application) context.getApplicationContext();
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    public void setExcludedActivities(String[] activityNames) {
        excludedActivities = activityNames;
    }

    private boolean isTracked(Activity activity) {
        return excludedActivities == null || !Arrays.asList(excludedActivities).contains(activity.getClass().getName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (isTracked(activity)) {
            TiaraManager.getInstance().onTiaraResume(activity.getApplicationContext(), activity.getIntent());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (isTracked(activity)) {
            TiaraManager.getInstance().onTiaraStop(activity.getApplicationContext());
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (isTracked(activity) && activity.isFinishing()) {
            TiaraManager.getInstance().onTiaraDestroy(activity.getApplicationContext(), false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
