/*
 * Handles the Graph user result requested by SignUpSelectActivity.onSessionStateChanged and, if a
 * Facebook login is still pending, starts FacebookUserSignUpTask with the session's token.
 */
package net.daum.android.joy.gui.register;

import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

import net.daum.android.joy.model.write.UserForWrite;

class FacebookMeCallback implements com.facebook.ai {
	final SignUpSelectActivity activity;
	final Session session;

	FacebookMeCallback(SignUpSelectActivity activity, Session session) {
		this.activity = activity;
		this.session = session;
	}

	@Override
	public void a(GraphUser user, Response response) {
		// Clearing the flag first means a repeated callback does nothing; a null user starts no
		// task and leaves busy unchanged.
		if (activity.facebookLoginPending) {
			activity.facebookLoginPending = false;

			if (user != null) {
				activity.busy = true;
				UserForWrite form = new UserForWrite();
				form.accessToken = session.e();
				new FacebookUserSignUpTask(activity, activity, activity, form, user)
						.withActivity(activity)
						.start();
			}
		}
	}
}
