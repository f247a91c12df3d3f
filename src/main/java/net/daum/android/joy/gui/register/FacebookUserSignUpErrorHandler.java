/*
 * Error handler for FacebookUserSignUpTask. When the server reports an unknown user, it opens the
 * sign-up form prefilled from the Facebook profile instead of showing a toast. Otherwise it clears
 * the activity's busy flag, hides its progress view and uses the toast handling of
 * ToastErrorHandler.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;
import android.view.View;

import com.facebook.model.GraphUser;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.ToastErrorHandler;
import net.daum.android.joy.model.write.UserForWrite;

class FacebookUserSignUpErrorHandler extends ToastErrorHandler {
	final FacebookUserSignUpTask task;
	final SignUpSelectActivity activity;
	final GraphUser user;
	final UserForWrite form;

	FacebookUserSignUpErrorHandler(FacebookUserSignUpTask task, Context context, JoyBaseApplication app,
			SignUpSelectActivity activity, GraphUser user, UserForWrite form) {
		super(context, app);
		this.task = task;
		this.activity = activity;
		this.user = user;
		this.form = form;
	}

	@Override
	public void onError(RuntimeException e) {
		boolean unauthorizedUser = task.activity.isUnauthorizedUser(e);
		// A finishing activity or a missing Graph user also takes the toast path.
		if (unauthorizedUser && user != null && !task.activity.isFinishing()) {
			String birthday = user.getBirthday();
			Integer day = null;
			Integer month = null;
			// birthday comes as MM/dd/yyyy
			if (birthday != null && birthday.matches("\\d{2}/\\d{2}/\\d{4}")) {
				// Example: 07/15/1990 gives month 7 and day 15; any other form leaves both null.
				month = Integer.valueOf(birthday.substring(0, 2));
				day = Integer.valueOf(birthday.substring(3, 5));
			}
			// This branch leaves busy set; the form opens with action type 3 and request code 1.
			UserSignFormActivity_.create(task.activity)
					.setActionType(3).setAccessToken(form.accessToken)
					.setMonth(month).setDay(day).setName(user.getName())
					.setProfileImageUrl(task.buildPictureUrl(user.getId()))
					.startForResult(1);
		}
		else {
			task.activity.busy = false;
			task.activity.progressView.setVisibility(View.GONE);
			super.onError(e);
		}
	}
}
