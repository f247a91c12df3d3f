/*
 * Runnable that, when run, calls StartActivity_.access$300 with the activity it holds.
 */
package net.daum.android.joy.gui;

class InitRunnable implements Runnable {
    final StartActivity_ activity;

    InitRunnable(StartActivity_ startActivity_) {
        activity = startActivity_;
    }

    @Override
    public void run() {
        StartActivity_.access$300(activity);
    }
}
