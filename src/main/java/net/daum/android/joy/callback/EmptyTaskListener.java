/*
 * No-op TaskListener, so subclasses such as ProgressTaskListener override only the callbacks they
 * need.
 */
package net.daum.android.joy.callback;

public class EmptyTaskListener<Result> implements TaskListener<Result> {

    @Override public void onStart() { }

    @Override public void onFinish() { }

    @Override public void onSuccess(final Result result) { }

    @Override public void onError(final RuntimeException e) { }

}
