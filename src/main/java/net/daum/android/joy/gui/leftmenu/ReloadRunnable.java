/*
 * Runnable that reloads the unread notification count through the fragment each time it runs.
 */
package net.daum.android.joy.gui.leftmenu;

class ReloadRunnable implements Runnable {

    final MainLeftFragment_ fragment;

    ReloadRunnable(final MainLeftFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reloadNotificationCount();
    }
}
