/*
 * Wraps AsyncTask so that background work reports to pluggable receivers instead of throwing.
 * doInBackground runs runInBackground and keeps any RuntimeException it throws. onPreExecute
 * signals start; onPostExecute first signals finish, then hands either the kept exception or the
 * result to the listener, the error listener, the typed callback and the subclass hook, in that
 * order. Cancellation signals finish only, with no result or error.
 */
package net.daum.android.joy.callback;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

public abstract class ListenableTask<Param, Result> extends AsyncTask<Param, Object, Result> {

    protected TaskListener<Result> listener;
    protected ErrorListener errorListener;
    protected Callback<Result> resultCallback;
    protected Callback<RuntimeException> errorCallback;
    /**
     * Written on the background thread and read in onPostExecute; failure is marked by this being
     * non-null, not by a null result.
     */
    private RuntimeException caughtException;

    public ListenableTask<Param, Result> setErrorListener(final ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public ListenableTask<Param, Result> setListener(final TaskListener<Result> listener) {
        this.listener = listener;
        return this;
    }

    public ListenableTask<Param, Result> setResultCallback(Callback<Result> resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    public ListenableTask<Param, Result> setErrorCallback(Callback<RuntimeException> errorCallback) {
        this.errorCallback = errorCallback;
        return this;
    }

    @Override
    protected Result doInBackground(Param... params) {
        // On failure the result stays null, and onPostExecute ignores it.
        Result result = null;
        try {
            result = runInBackground(params);
        } catch (RuntimeException e) {
            caughtException = e;
        }
        return result;
    }

    protected abstract Result runInBackground(Param... args);

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onStart();
        }
        onStart();
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        // Calls the private cancelTask below. Because it is private, BaseTask's protected
        // cancelTask of the same name, which is the work chain, does not override it.
        cancelTask();
        super.onCancelled();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCancelled(final Result result) {
        cancelTask();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            super.onCancelled(result);
        } else {
            super.onCancelled();
        }
    }

    @Override
    protected void onPostExecute(final Result result) {
        // This is the private finishTask, not a subclass's finishTask, so the progress indicator
        // and the view are released before any callback runs.
        finishTask();
        if (caughtException != null) {
            deliverError(caughtException);
        } else {
            deliverResult(result);
        }
    }

    private void finishTask() {
        if (listener != null) {
            listener.onFinish();
        }
        onFinish();
    }

    private void deliverResult(final Result result) {
        if (listener != null) {
            listener.onSuccess(result);
        }
        if (resultCallback != null) {
            resultCallback.accept(result);
        }
        onSuccess(result);
    }

    private void deliverError(final RuntimeException e) {
        if (listener != null) {
            listener.onError(e);
        }
        if (errorListener != null) {
            errorListener.onError(e);
        }
        if (errorCallback != null) {
            errorCallback.accept(e);
        }
        onError(e);
    }

    private void cancelTask() {
        if (listener != null) {
            listener.onFinish();
        }
        onFinish();
    }

    protected void onStart() { }

    protected void onFinish() { }

    protected void onError(final RuntimeException e) { }

    protected void onSuccess(final Result result) { }
}
