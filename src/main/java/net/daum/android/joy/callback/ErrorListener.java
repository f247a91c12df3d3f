/*
 * Receives the RuntimeException that ended a ListenableTask's background work.
 */
package net.daum.android.joy.callback;

public interface ErrorListener {

    public void onError(final RuntimeException e);

}
