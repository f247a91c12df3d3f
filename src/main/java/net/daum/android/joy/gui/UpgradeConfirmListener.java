/*
 * Confirm listener for the upgrade prompt: confirming asks appTracker to open the market page with
 * the task's context.
 */
package net.daum.android.joy.gui;

import android.content.Context;

import net.daum.android.joy.gui.common.ConfirmListener;

class UpgradeConfirmListener implements ConfirmListener {
    final ServerStatusTask task;

    UpgradeConfirmListener(ServerStatusTask serverstatustask) {
        task = serverstatustask;
    }

    @Override
    public void onConfirm() {
        task.activity.appTracker.openMarketPage(task.context);
    }
}
