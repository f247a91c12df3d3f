/*
 * Dismiss listener for the server status notice; dismissing it finishes the start activity, ending
 * the launch.
 */
package net.daum.android.joy.gui;

import net.daum.android.joy.gui.common.DialogDismissListener;

class ServerStatusDismissListener implements DialogDismissListener {
    final ServerStatusTask task;

    ServerStatusDismissListener(ServerStatusTask serverstatustask) {
        task = serverstatustask;
    }

    @Override
    public void onDialogDismissed(android.support.v4.app.DialogFragment dialogfragment) {
        task.activity.finish();
    }
}
