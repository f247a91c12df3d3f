package net.daum.android.joy.callback;

/**
 * Single-method consumer; tasks call it on the UI thread with either the result or the caught
 * exception.
 */
public interface Callback<T> {
    /**
     * Implementers write the handler under accept, onComplete or onSuccess; each default hands on
     * to the next, so whichever one is written is reached.
     */
    default void accept(T t) {
        onComplete(t);
    }

    default void onComplete(T t) {
        onSuccess(t);
    }

    default void onSuccess(T t) {
    }
}
