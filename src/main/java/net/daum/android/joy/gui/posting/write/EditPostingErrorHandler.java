/*
 * Toast error handler for EditPostingTask. It shows the server's own message for three named
 * card-conflict exceptions and a generic edit-failure string for anything else.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.callback.ToastErrorHandler;
import net.daum.android.joy.rest.JoyRestClientException;
import net.daum.android.joy.utils.ToastUtils;

class EditPostingErrorHandler extends ToastErrorHandler {
	final EditPostingTask task;
	final BaseWriteFragment fragment;
	final Context toastContext;

	EditPostingErrorHandler(EditPostingTask task, Context context, JoyBaseApplication application, BaseWriteFragment baseFragment, Context toastContext) {
		super(context, application);
		this.task = task;
		fragment = baseFragment;
		this.toastContext = toastContext;
	}

	@Override
	public void onError(RuntimeException e) {
		// Both checks must pass for any toast to appear; otherwise the error produces no message.
		if (toastContext != null && task.application != null) {
			if (e instanceof JoyRestClientException) {
				String exception = ((JoyRestClientException) e).getException();
				// The exception name is matched exactly. Any other name, or an exception that is
				// not a JoyRestClientException, falls through to the generic message.
				if ("ExistsAnswerCardException".equals(exception)
						|| "ExistsAttendanceCardException".equals(exception)
						|| "ExistsDepositCardException".equals(exception)) {
					String message = e.getMessage();
					ToastUtils.showToast(toastContext, message, message);
					return;
				}
			}
			// The string is resolved through the task's fragment, so that fragment must still be
			// attached when the error arrives.
			String message = task.fragment.getString(R.string.write_instant_edit_error);
			ToastUtils.showToast(toastContext, message, message);
		}
	}
}
