/*
 * Confirm handler that clears the form's birthday, records a tracking event and starts
 * PhoneVerifyTask with action type 5, which finishTask maps to accountService.createUser.
 */
package net.daum.android.joy.gui.register;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.common.ConfirmListener;

class PhoneNameFallbackCallback implements ConfirmListener {
	final RegisterActivity activity;

	PhoneNameFallbackCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.userForm.birthday = null;
		JoyBaseApplication.trackEvent("폰 번호 로그인", "Fail", "이름힌트로 이동", null);
		new PhoneVerifyTask(activity, activity, activity.userForm, 5)
				.setView(activity.submitButton)
				.start();
	}
}
