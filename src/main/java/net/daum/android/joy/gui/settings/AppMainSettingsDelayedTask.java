/*
 * Runnable that calls updateDeviceInfo on its AppMainSettingsActivity_ owner each time it runs.
 */
package net.daum.android.joy.gui.settings;

class AppMainSettingsDelayedTask implements Runnable {
    final AppMainSettingsActivity_ owner;

    AppMainSettingsDelayedTask(AppMainSettingsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.updateDeviceInfo();
    }
}
