/*
 * Asks whether to cancel a running download or upload. onStart shows a yes/no alert chosen by
 * processType and wires its buttons to listeners that act on postingId and finish this activity.
 * onPause finishes the activity, so it ends as soon as it leaves the foreground.
 */
package net.daum.android.joy.gui;

import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.model.NotificationProcessType;

public class ProcessCancelActivity extends JoyFragmentBaseActivity {

	/**
	 * Id of the posting to cancel, read by ProcessCancelConfirmListener when the user confirms.
	 */
	int postingId;
	NotificationProcessType processType;
	
    @Override
    public void onPause() {
    	super.onPause();
    	finish();
    }

    @Override
	protected void onStart() {
		super.onStart();
		
		JoyAlertDialogFragment fragment;
		if (processType == NotificationProcessType.DOWNLOAD) {
			fragment = JoyAlertDialogFragment_.setupButtonListeners()
					.messageId(R.string.notification_download_cancel_download_notice)
					.positiveButtonTextId(Integer.valueOf(R.string.yes2))
					.negativeButtonTextId(Integer.valueOf(R.string.no))
					.build();
		} else if (processType ==  NotificationProcessType.UPLOAD) {
			fragment = JoyAlertDialogFragment_.setupButtonListeners()
					.messageId(R.string.notification_upload_cancel_download_notice)
					.positiveButtonTextId(Integer.valueOf(R.string.yes2))
					.negativeButtonTextId(Integer.valueOf(R.string.no))
					.build();
		} else {
			// Any type other than DOWNLOAD or UPLOAD shows no dialog and leaves the activity open
			// until it is paused.
			return;
		}
		fragment.setConfirmListener(new ProcessCancelConfirmListener(this));
		fragment.setCancelListener(new ProcessCancelDismissListener(this));
		fragment.show(getSupportFragmentManager(), "ProcessCancelActivityFragmentId");
	}
}
