/*
 * Shows a loading indicator for an activity while a task runs: the indicator is built once from
 * the activity, shown in onStart and hidden in onFinish.
 */
package net.daum.android.joy.callback;

import android.app.Activity;

import net.daum.android.joy.gui.common.ContextLoadingProgress;
import net.daum.android.joy.gui.common.LoadingProgress;

public class ProgressTaskListener<Result> extends EmptyTaskListener<Result> {

    private final LoadingProgress progress;

    public ProgressTaskListener(final Activity activity) {
        progress = ContextLoadingProgress.forContext(activity);
    }

    @Override
    public void onStart() {
        progress.show();
    }

    @Override
    public void onFinish() {
        progress.hide();
    }
}
