package net.daum.android.joy.gui.settings;

/**
 * Holds the code so the base buildScreenName handles it whenever this Runnable is executed.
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
        PasscodeManageActivity_.invokeSuperBuildScreenName(activity, message);
    }
}
