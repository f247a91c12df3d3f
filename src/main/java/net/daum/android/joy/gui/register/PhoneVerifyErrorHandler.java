/*
 * Error handler for PhoneVerifyTask that maps known server exception names to screens on the
 * RegisterActivity, depending on the action type. Type 1 with PhoneAlreadyExistsException calls
 * onPhoneAlreadyExists. Type 2 with an unknown phone shows the sign-up question, and type 2 with
 * NameNotMatchedException shows the name hint. Other names, errors that are not
 * JoyRestClientException, and other types such as 5 all fall back to the ToastErrorHandler toast.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.ToastErrorHandler;
import net.daum.android.joy.model.write.UserForWrite;
import net.daum.android.joy.rest.JoyRestClientException;

class PhoneVerifyErrorHandler extends ToastErrorHandler {
	final PhoneVerifyTask task;
	final RegisterActivity activity;
	final int actionType;
	final UserForWrite user;

	PhoneVerifyErrorHandler(PhoneVerifyTask task, Context context, JoyBaseApplication app,
			RegisterActivity activity, int actionType, UserForWrite user) {
		super(context, app);
		this.task = task;
		this.activity = activity;
		this.actionType = actionType;
		this.user = user;
	}

	@Override
	public void onError(RuntimeException e) {
		if (e instanceof JoyRestClientException) {
			String exception = ((JoyRestClientException) e).getException();
			if (actionType == 1 && "PhoneAlreadyExistsException".equals(exception)) {
				task.activity.onPhoneAlreadyExists(user);
				// Each handled case returns, so no toast is shown.
				return;
			} else if (actionType == 2 && ("PhoneAndNameNotExistsException".equals(exception)
					|| "PhoneNotExistsException".equals(exception))) {
				task.activity.showSignUpAskDialog();
				return;
			} else if (actionType == 2 && "NameNotMatchedException".equals(exception)) {
				task.activity.showNameHintDialog();
				return;
			}
		}
		super.onError(e);
	}
}
