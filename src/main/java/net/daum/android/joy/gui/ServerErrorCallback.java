/*
 * Error listener for start-up requests that turns any runtime error into a retry-or-close dialog
 * on the start activity.
 */
package net.daum.android.joy.gui;

import net.daum.android.joy.R;
import net.daum.android.joy.callback.ErrorListener;
import net.daum.android.joy.utils.SystemUtil;

class ServerErrorCallback implements ErrorListener {
    final StartActivity activity;

    ServerErrorCallback(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onError(RuntimeException runtimeexception) {
        // The exception is not inspected: with a network the service is reported unreachable,
        // without one the connection is reported missing.
        if (SystemUtil.isNetworkAvailable(activity)) {
            activity.showErrorDialog(R.string.start_activity_cannot_connect_to_service_title, R.string.exception_cannot_connect_to_service);
        } else {
            activity.showErrorDialog(R.string.start_activity_connection_not_established_title, R.string.exception_connection_not_established);
        }
    }
}
