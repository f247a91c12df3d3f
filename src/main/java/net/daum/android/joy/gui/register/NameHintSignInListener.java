/*
 * Cancel handler of the name-hint dialog, whose cancel button is labelled sign in. It ends the
 * verify screen with RESULT_CANCELED and a true hasNameHint extra, then tracks the choice.
 */
package net.daum.android.joy.gui.register;

import android.content.Intent;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.gui.common.DialogCancelListener;

class NameHintSignInListener implements DialogCancelListener {

    final PhoneVerifyActivity activity;


    NameHintSignInListener(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogCanceled(android.support.v4.app.DialogFragment dialogFragment) {
        Intent intent = new Intent();
        intent.putExtra("hasNameHint", true);
        // The extra lets the caller tell this case apart from a plain back-out, which finishes
        // with no result intent.
        activity.setResult(PhoneVerifyActivity.RESULT_CANCELED, intent);
        activity.finish();

        JoyBaseApplication.trackEvent("폰 번호로 로그인", "Fail", "이름힌트 확인 후, 로그인으로 이동", null);
    }
}
