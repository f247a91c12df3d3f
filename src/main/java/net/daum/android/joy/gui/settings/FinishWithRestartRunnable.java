package net.daum.android.joy.gui.settings;

/**
 * Runs the base finishWithRestart on the main thread, where the owner's handler posts it.
 */
class FinishWithRestartRunnable implements Runnable {
    final AppMainSettingsActivity_ owner;

    FinishWithRestartRunnable(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.superFinishWithRestart();
    }
}
