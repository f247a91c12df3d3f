/*
 * Dismiss listener for the upgrade prompt; dismissing it finishes the start activity, so the
 * launch ends there without routing.
 */
package net.daum.android.joy.gui;

import net.daum.android.joy.gui.common.DialogDismissListener;

class UpgradeDismissListener implements DialogDismissListener {
    final ServerStatusTask task;

    UpgradeDismissListener(ServerStatusTask serverstatustask) {
        task = serverstatustask;
    }

    @Override
    public void onDialogDismissed(android.support.v4.app.DialogFragment dialogfragment) {
        task.activity.finish();
    }
}
