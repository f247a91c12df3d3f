package net.daum.android.joy.gui.settings;

/**
 * Holds the message so showMessage runs whenever this Runnable is executed.
 */
class PasscodeManageRunnable implements Runnable {
    final PasscodeManageActivity_ activity;
    final String message;

    PasscodeManageRunnable(PasscodeManageActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showMessage(message);
    }
}
