/*
 * LoadingProgress created through forContext that takes its activity from a Context, filling the
 * inherited activity field only when the Context is an Activity.
 */
package net.daum.android.joy.gui.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Context 기반 Loading Progress 클래스.
 * Context 가 Activity 일 경우에만 activity 를 설정한다.
 *
 */
public final class ContextLoadingProgress extends LoadingProgress {
	private Context context;
    private ContextLoadingProgress(Context context) {
        this.context = context;
        bindActivity();
    }
    public static ContextLoadingProgress forContext(Context context) {
        return new ContextLoadingProgress(context);
    }
    private void bindActivity() {
        // Any other Context, such as an application context, leaves activity null after the
        // warning. show() needs that activity to inflate its view and find the content area.
        if (context instanceof Activity) {
            activity = ((Activity) context);
        } else {
            Log.w( "LoadingProcess_", ((("Due to Context class " + context.getClass().getSimpleName())+ ", the @RootContext Activity won't be populated"))); 
        }
    }
}
