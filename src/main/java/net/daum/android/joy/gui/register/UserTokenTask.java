/*
 * Register task whose finishTask sends the stored user form through the RegisterActivity's
 * accountService.signInWithTwitter and returns the UserToken; cancelTask makes the same call.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;

import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.model.write.UserForWrite;

class UserTokenTask extends GooglePlusRegisterTask {
	final RegisterActivity activity;
	private final UserForWrite user;

	@Override
	protected UserToken cancelTask() {
		return finishTask();
	}

	public UserTokenTask(RegisterActivity activity, Context context, GooglePlusRegisterListener listener,
			UserForWrite user) {
		super(context, listener);
		this.activity = activity;
		this.user = user;
	}

	protected UserToken finishTask() {
		return activity.accountService.signInWithTwitter(user);
	}
}
