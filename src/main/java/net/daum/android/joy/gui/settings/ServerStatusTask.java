/*
 * Fetches the server status for the version screen and shows the newest version. The update button
 * is enabled only when the server reports a newer version; otherwise it is relabeled and disabled.
 * Errors go to a ToastErrorHandler built with the application object.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;

import net.daum.android.joy.AppConstants;
import net.daum.android.joy.R;
import net.daum.android.joy.callback.BaseTask;
import net.daum.android.joy.callback.ToastErrorHandler;
import net.daum.android.joy.model.ServerStatus;

class ServerStatusTask extends BaseTask<ServerStatus> {

    final AppVersionViewActivity activity;

    protected ServerStatusTask(AppVersionViewActivity activity, Context c) {
        super(c);
        this.activity = activity;
        withErrorListener(new ToastErrorHandler(c, activity.updateChecker));
    }

    @Override
    protected ServerStatus finishTask() {
        return activity.serverStatusRepository.getServerStatus();
    }

    @Override
    protected void onSuccess(ServerStatus status) {
        activity.newVersionText.setText(activity.getString(R.string.setting_new_version_text) + " " + status.maximumVersion());

        // Passes the installed version, the same value showVersionInfo prints next to the version
        // label.
        if (status.hasNewVersion(AppConstants.appVersion)) {
            activity.updateButton.setEnabled(true);
        } else {
            activity.updateButton.setText(R.string.setting_version_btn_noupdate);
            activity.updateButton.setEnabled(false);
        }
    }
}
