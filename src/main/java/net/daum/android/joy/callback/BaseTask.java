/*
 * Adds Android plumbing to ListenableTask: an optional view kept unclickable while the task runs,
 * fluent with* setters for listeners and callbacks, a parallel start, and a default chain of
 * overridable work methods. The constructor installs a ToastErrorListener, which subclasses may
 * replace. runInBackground(Void...) enters the chain at cancelTask, and a successful result is
 * handed on to onResult.
 */
package net.daum.android.joy.callback;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

public abstract class BaseTask<Result> extends ListenableTask<Void, Result> {

    public Context context;
    private View view;

    protected BaseTask(Context context) {
        this.context = context;
        withToastErrors(context);
    }

    /**
     * for chaining
     *
     */
    public BaseTask<Result> setView(View view) {
        this.view = view;
        return this;
    }

    @Override
    protected void onStart() {
        // Only an enabled view is made unclickable, but onFinish restores clickability whenever a
        // view is set.
        if (view != null && view.isEnabled()) {
            view.setClickable(false);
        }
        super.onStart();
    }

    @Override
    protected void onFinish() {
        if (view != null) {
            view.setClickable(true);
        }
        super.onFinish();
    }

    @Override
    protected Result runInBackground(Void... params) {
        // performTask's runInBackground() call resolves to the separate no-argument overload, not
        // to this varargs method, so the chain does not loop back here.
        return cancelTask();
    }

    /**
     * Subclasses write their work under one of cancelTask, performTask, runInBackground() or
     * finishTask; each default hands on to the next, so whichever one is written is reached.
     */
    protected Result cancelTask() {
        return performTask();
    }

    protected Result performTask() {
        return runInBackground();
    }

    protected Result runInBackground() {
        return finishTask();
    }

    protected Result finishTask() {
        return null;
    }

    /**
     * Subclasses may take the result under onResult instead of onSuccess.
     */
    @Override
    protected void onSuccess(Result result) {
        onResult(result);
    }

    protected void onResult(Result result) {
    }

    public BaseTask<Result> withErrorListener(final ErrorListener errorListener) {
        super.setErrorListener(errorListener);
        return this;
    }

    public BaseTask<Result> withListener(final TaskListener<Result> listener) {
        super.setListener(listener);
        return this;
    }

    public BaseTask<Result> withTypedErrorCallback(Callback<RuntimeException> errorCallback) {
        super.setErrorCallback(errorCallback);
        return this;
    }

    public BaseTask<Result> withTypedResultCallback(Callback<Result> resultCallback) {
        super.setResultCallback(resultCallback);
        return this;
    }

    public AsyncTask<Void, Object, Result> start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // THREAD_POOL_EXECUTOR lets tasks run in parallel; plain execute() on these releases
            // would queue each task behind the others.
            return super.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            return super.execute();
        }
    }

    public Context getContext() {
        return context;
    }
    
    public BaseTask<Result> withToastErrors(final Context toastingContext) {
        // The task holds one error listener, so a later withErrorListener call replaces this one.
        withErrorListener(new ToastErrorListener(toastingContext));
        return this;
    }
}
