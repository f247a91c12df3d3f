/*
 * Register task for a Facebook login: finishTask sends the form holding the Facebook access token
 * through the activity's userRestApi, and cancelTask makes the same call.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;

import com.facebook.model.GraphUser;

import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.model.write.UserForWrite;

class FacebookUserSignUpTask extends FacebookRegisterTask {
	final SignUpSelectActivity activity;

	protected FacebookUserSignUpTask(SignUpSelectActivity activity, Context context, FacebookRegisterListener listener,
			UserForWrite form, GraphUser user) {
		super(context, listener, form);
		this.activity = activity;
		// The handler keeps this task so it can reach the task's activity and buildPictureUrl.
		setErrorListener(new FacebookUserSignUpErrorHandler(this, context, app, activity, user, form));
	}

	protected UserToken finishTask() {
		return activity.userRestApi.signInWithKakao(form);
	}

	/**
	 * The id goes into the Graph picture path as given, with a fixed 720 by 720 size.
	 */
	String buildPictureUrl(String id) {
		return String.format("https://graph.facebook.com/%s/picture?width=720&height=720", id);
	}

	@Override
	protected UserToken cancelTask() {
		return finishTask();
	}

}
