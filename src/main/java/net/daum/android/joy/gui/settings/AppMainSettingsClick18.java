package net.daum.android.joy.gui.settings;

/**
 * Runs the base finishWithRestart on the main thread, where the owner's handler posts it.
 */
class AppMainSettingsClick18 implements Runnable {
    final AppMainSettingsActivity_ owner;

    AppMainSettingsClick18(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.superFinishWithRestart();
    }
}
