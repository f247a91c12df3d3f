/*
 * Runnable that, when run, calls StartActivity_.access$400 with the activity it was constructed
 * with.
 */
package net.daum.android.joy.gui;

class ResumeRunnable implements Runnable {
    final StartActivity_ activity;

    ResumeRunnable(StartActivity_ startActivity_) {
        activity = startActivity_;
    }

    @Override
    public void run() {
        StartActivity_.access$400(activity);
    }
}
