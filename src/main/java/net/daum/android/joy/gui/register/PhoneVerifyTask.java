/*
 * Background task that runs one account call chosen by actionType and, on success, opens
 * PhoneVerifyActivity with both the request form and the returned form. onError runs the base
 * handling first and then records tracking events.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.ContextTask;
import net.daum.android.joy.model.write.UserForWrite;
import net.daum.android.joy.rest.JoyRestClientException;

class PhoneVerifyTask extends ContextTask {
	final RegisterActivity activity;
	private final UserForWrite user;
	private final int actionType;

	@Override
	protected void onSuccess(Object object) {
		// The cast holds because finishTask only returns a UserForWrite or null.
		onPhoneActionDone((UserForWrite) object);
	}

	@Override
	protected Object cancelTask() {
		return finishTask();
	}

	PhoneVerifyTask(RegisterActivity activity, Context context, UserForWrite user, int actionType) {
		super(context);
		this.activity = activity;
		this.user = user;
		this.actionType = actionType;
		// The handler gets actionType and the request form so it can pick a screen for known
		// errors.
		setErrorListener(new PhoneVerifyErrorHandler(this, context, activity.tracker, activity, actionType, user));
	}

	protected UserForWrite finishTask() {
		UserForWrite userInfo = null;
		switch (actionType) {
			// Type 1 keeps no server data and returns a copy of the request's name, phone number
			// and birthday; types 2 and 5 return the server's form; any other type returns null.
			case 1:
				activity.accountService.updateUser(user);
				userInfo = new UserForWrite();
				userInfo.name = user.name;
				userInfo.phoneNumber = user.phoneNumber;
				userInfo.birthday = user.birthday;
				break;
			case 2:
				userInfo = activity.accountService.updateUserInfo(user);
				break;
			case 5:
				userInfo = activity.accountService.createUser(user);
				break;
			default:
				break;
		}
		return userInfo;
	}

	protected void onPhoneActionDone(UserForWrite userForm) {
		// A null result opens nothing and records no event.
		if (userForm != null) {
			// The displayed number comes from the request form, not from the returned one.
			String pretty = activity.phoneNumberHelper.formatPhoneNumber(user.phoneNumber);
			PhoneVerifyActivity_.create(activity)
					.withActionType(actionType)
					.withPrettyPhoneNumber(pretty)
					.withRequestForm(user)
					.withUserForm(userForm)
					.startForResult(1);

			// Only types 1 and 2 record a success event; type 5 records none.
			if (actionType == 1) {
				JoyBaseApplication.trackEvent("폰 번호 가입 인증번호 요청", "Success", "폰 번호 가입 인증번호 확인 화면으로 이동", null);
			} else if (actionType == 2) {
				JoyBaseApplication.trackEvent("폰 번호 로그인 인증번호 요청", "Success", "폰 번호 로그인 인증번호 확인 화면으로 이동", null);
			}
		}
	}

	@Override
	protected void onError(RuntimeException e) {
		super.onError(e);

		// The unregistered-number event is recorded for any action type; types 1 and 2 then also
		// record the error.
		if (e instanceof JoyRestClientException && ((JoyRestClientException) e).isException("PhoneNotExistsException")) {
			JoyBaseApplication.trackEvent("폰 번호로 로그인", "Fail", "가입되지 않은 번호", null);
		}

		if (actionType == 1) {
			JoyBaseApplication.trackError("폰 번호 가입 인증번호 요청", "Fail", e, null);
		} else if (actionType == 2) {
			JoyBaseApplication.trackError("폰 번호 로그인 인증번호 요청", "Fail", e, null);
		}
	}
}
