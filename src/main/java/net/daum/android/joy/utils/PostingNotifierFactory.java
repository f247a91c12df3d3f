/*
 * Hands out one lazily created PostingNotifier, and create and getInstance return that same object
 * to every caller.
 */
package net.daum.android.joy.utils;

import android.content.Context;

/**
 * The notifier keeps no state, so one instance serves everyone.
 */
public final class PostingNotifierFactory {
    private static PostingNotifier instance;

    private PostingNotifierFactory() {
    }

    /**
     * Synchronized, so two threads making the first call at once still build only one notifier.
     */
    public static synchronized PostingNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new PostingNotifier();
        }
        return instance;
    }

    public static PostingNotifier create(Context context) {
        return getInstance(context);
    }
}
