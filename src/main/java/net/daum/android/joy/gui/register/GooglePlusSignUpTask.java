/*
 * Register task for a Google Plus login. finishTask passes the account name and the plus.login
 * scope string to a_2.a and keeps the returned string in accessToken. It then submits that string
 * in a new UserForWrite through the activity's userRestApi, and cancelTask makes the same call.
 * Errors go to the PlusSignUpTask listener set in the constructor.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;

import com.google.android.gms.auth.GoogleAuthException;

import java.io.IOException;

import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.model.write.UserForWrite;

class GooglePlusSignUpTask extends GooglePlusRegisterTask {
	final SignUpSelectActivity activity;
	String accessToken;
	private final String accountName;

	@Override
	protected UserToken cancelTask() {
		return finishTask();
	}

	public GooglePlusSignUpTask(SignUpSelectActivity activity, Context context, GooglePlusRegisterListener listener,
			String accountName) {
		super(context, listener);
		this.activity = activity;
		this.accountName = accountName;
		setErrorListener(new PlusSignUpTask(this, context, app, activity));
	}

	protected UserToken finishTask() {
		try {
			accessToken = com.google.android.gms.auth.a_2.a(context, accountName,
					"oauth2:https://www.googleapis.com/auth/plus.login");
			UserForWrite form = new UserForWrite();
			form.accessToken = this.accessToken;
			return activity.userRestApi.signInWithDaum(form);
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
		catch (GoogleAuthException e) {
			throw new RuntimeException(e);
		}
	}
}
