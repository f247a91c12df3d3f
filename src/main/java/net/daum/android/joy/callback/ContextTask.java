/*
 * Base for tasks that need a context but no login check. Like AuthenticatedTask, it swaps
 * BaseTask's default toast listener for a ToastErrorHandler, and withActivity attaches a progress
 * listener.
 */
package net.daum.android.joy.callback;

import android.app.Activity;
import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;

public abstract class ContextTask<Result> extends BaseTask<Result> {

    protected ContextTask(Context context) {
        super(context);
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        JoyBaseApplication application = (JoyBaseApplication) context.getApplicationContext();
        withErrorListener(new ToastErrorHandler(context, application));
    }

    public ContextTask<Result> withActivity(final Activity activity) {
        super.withListener(new ProgressTaskListener<Result>(activity));
        return this;
    }

}
