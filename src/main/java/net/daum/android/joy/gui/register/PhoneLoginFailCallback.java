/*
 * Confirm handler that switches the RegisterActivity to its sign-up mode and then records a
 * tracking event for a failed phone login.
 */
package net.daum.android.joy.gui.register;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.common.ConfirmListener;

class PhoneLoginFailCallback implements ConfirmListener {
    final RegisterActivity activity;

    PhoneLoginFailCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onConfirm() {
        activity.switchToSignUp();
        JoyBaseApplication.trackEvent("폰 번호 로그인", "Fail", "로그인 실패 후, 가입하기로 이동", null);
	}
}
