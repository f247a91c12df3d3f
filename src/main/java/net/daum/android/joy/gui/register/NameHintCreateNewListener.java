/*
 * Confirm handler of the name-hint dialog. It closes the verify screen with RESULT_CANCELED plus a
 * true createNewAccount extra, which the starting activity reads in onActivityResult, and then
 * tracks the choice.
 */
package net.daum.android.joy.gui.register;

import android.content.Intent;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.common.ConfirmListener;

class NameHintCreateNewListener implements ConfirmListener {

    final PhoneVerifyActivity activity;


    NameHintCreateNewListener(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent();
        intent.putExtra("createNewAccount", true);
        // The result has to be set before finish() for the caller to receive the extra.
        activity.setResult(PhoneVerifyActivity.RESULT_CANCELED, intent);
        activity.finish();

        JoyBaseApplication.trackEvent("폰 번호로 로그인", "Fail", "이름힌트 확인 후, 가입하기로 이동", null);
    }
}
