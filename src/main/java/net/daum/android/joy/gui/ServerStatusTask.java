/*
 * Task that fetches the server status for the start activity and acts on it: a not-OK status shows
 * a modal notice whose dismissal finishes the start screen, a too-old app version shows an upgrade
 * prompt, and an acceptable status records the check time and continues routing. Errors go to the
 * activity's ServerErrorCallback, which offers retry.
 */
package net.daum.android.joy.gui;

import android.content.Context;

import net.daum.android.joy.AppConstants;
import net.daum.android.joy.R;
import net.daum.android.joy.callback.BaseTask;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.gui.common.JoyCommonDialogFragment;
import net.daum.android.joy.model.ServerStatus;

class ServerStatusTask extends BaseTask {
    final StartActivity activity;

    protected ServerStatusTask(StartActivity startActivity, Context context) {
        super(context);
        activity = startActivity;
        // Registered in the constructor so errors reported by the task reach ServerErrorCallback.
        withErrorListener(activity.createStatusCallback());
    }

    protected ServerStatus finishTask() {
        return activity.serverService.getServerStatus();
    }

    protected void handleServerStatus(ServerStatus status) {
        if (!status.isOK()) {
            JoyAlertDialogFragment dialog = JoyAlertDialogFragment_.builder().buttonType(JoyCommonDialogFragment.ButtonType.ONE_BUTTON)
                    .title(status.title).message(status.message).modal(true).build();
            dialog.setDismissListener(new ServerStatusDismissListener(this));
            dialog.show(activity.getSupportFragmentManager(), "ServerStatusDialog");
        } else if (!status.isUsableVersion(AppConstants.appVersion)) { //앱 버전이 낮을 때
            JoyAlertDialogFragment dialog = JoyAlertDialogFragment_.builder().modal(true)
                    .titleResId(R.string.dialog_title_app_upgrade).messageResId(R.string.dialog_message_app_upgrade)
                    .positiveButtonResId(Integer.valueOf(R.string.dialog_confirm_app_upgrade)).build();
            dialog.setConfirmListener(new UpgradeConfirmListener(this));
            dialog.setDismissListener(new UpgradeDismissListener(this));
            dialog.show(activity.getSupportFragmentManager(), "ServerStatusDialog");
        } else {
            if (status.hasEvent()) {
                // An event is saved only when it is present, its id is not already known to
                // appTracker as a group id, and no status is stored yet.
                if ( status.event != null && !activity.appTracker.containsGroupId(status.event.id) && activity.appTracker.getServerStatus() == null) {
                    activity.appTracker.saveServerStatus(status.event);
                }
            }
            // Recording the time makes isStatusRecent true for ten minutes, so later checks skip
            // this task and addGlView adds its surface view.
            activity.appConfig.getLastServerCheckTime().put(System.currentTimeMillis());
            activity.routeByState();
        }
    }

    @Override
    protected Object cancelTask() {
        // Returns finishTask's ServerStatus as a plain Object; onResult casts it back to
        // ServerStatus.
        return finishTask();
    }

    @Override
    protected void onResult(Object result) {
        handleServerStatus((ServerStatus) result);
    }
}
