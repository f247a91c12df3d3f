package net.daum.android.joy.utils;

import android.view.View;

/**
 * Enables the view again once the guard's delay has passed.
 */
class ViewPostRunnable implements Runnable {
    final DelayedClickGuard guard;
    final View view;

    ViewPostRunnable(DelayedClickGuard guard, View view) {
        this.guard = guard;
        this.view = view;
    }

    @Override
    public void run() {
        guard.superEnableView(view);
    }
}
