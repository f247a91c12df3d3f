/*
 * Register task whose finishTask sends the given form through the RegisterActivity's
 * accountService.signInWithFacebook and returns the UserToken; cancelTask makes the same call.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;

import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.model.write.UserForWrite;

class PhoneTokenTask extends FacebookRegisterTask {
	final RegisterActivity activity;

	@Override
	protected UserToken cancelTask() {
		return finishTask();
	}

	public PhoneTokenTask(RegisterActivity activity, Context context, FacebookRegisterListener listener,
			UserForWrite form) {
		super(context, listener, form);
		this.activity = activity;
	}

	protected UserToken finishTask() {
		return activity.accountService.signInWithFacebook(form);
	}

}
