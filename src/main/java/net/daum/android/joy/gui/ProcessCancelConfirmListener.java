/*
 * Sends a cancel request for the activity's posting to the service that matches its processType.
 * It then finishes the activity whatever the type.
 */
package net.daum.android.joy.gui;

import net.daum.android.joy.gui.common.ConfirmListener;
import net.daum.android.joy.model.NotificationProcessType;
import net.daum.android.joy.service.DownloadService_;
import net.daum.android.joy.service.DownloadServiceIntentBuilder;
import net.daum.android.joy.service.WriteProcessService_;
import net.daum.android.joy.service.WriteProcessServiceIntentBuilder;

class ProcessCancelConfirmListener implements ConfirmListener {
	final ProcessCancelActivity activity;
	
	ProcessCancelConfirmListener(ProcessCancelActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm() {
		// Both extras go on the same builder before builder.start() is called.
		if (activity.processType == NotificationProcessType.DOWNLOAD) {
			DownloadServiceIntentBuilder builder = DownloadService_.builder(
			    activity.getApplicationContext()
			);
			// builder.get() exposes the intent, so extras are added to it directly: a flag marking
			// a posting control command and the id of the posting to cancel.
			builder.get().putExtra("EXTRA_IS_POSTING_CONTROL", true);
			builder.get().putExtra("EXTRA_CANCEL_POSTING", activity.postingId);
			builder.start();
		}
		// This is a separate if rather than else-if, but processType can equal only one of the two
		// types, so at most one service is started.
		if (activity.processType == NotificationProcessType.UPLOAD) {
			WriteProcessServiceIntentBuilder builder = WriteProcessService_.builder(
			    activity.getApplicationContext()
			);
			builder.get().putExtra("EXTRA_IS_POSTING_CONTROL", true);
			builder.get().putExtra("EXTRA_CANCEL_POSTING", activity.postingId);
			builder.start();
		}
		// Runs even when neither type matched, so confirming always closes the prompt.
		activity.finish();
	}
}
