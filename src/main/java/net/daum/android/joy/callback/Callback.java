package net.daum.android.joy.callback;

/**
 * Single-method consumer; tasks call it on the UI thread with either the result or the caught
 * exception.
 */
public interface Callback<T> {
    void accept(T t);
}
