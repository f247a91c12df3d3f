/*
 * Lifecycle receiver; ListenableTask calls onStart, then onFinish, then onSuccess or onError.
 */
package net.daum.android.joy.callback;

public interface TaskListener<Result> {

    public void onStart();

    public void onSuccess(final Result result);

    public void onError(final RuntimeException e);

    public void onFinish();

}
