/*
 * Sends the verification form to sign up (actionType 1) or sign in (actionType 2). On success it
 * saves the returned token, returns RESULT_OK carrying the actionType, and closes the verify
 * screen. busy is set in onStart and cleared in both onError and onSuccess, so no second submit
 * can start while a request runs. Each analytics event is chosen by the same actionType.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;
import android.content.Intent;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.ContextTask;
import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.model.write.UserForWrite;

class PhoneAuthTask extends ContextTask<UserToken> {

    final PhoneVerifyActivity activity;
    private final UserForWrite form;


    PhoneAuthTask(PhoneVerifyActivity activity, Context context, UserForWrite form) {
        super(context);
        this.activity = activity;
        this.form = form;
    }

    @Override
    protected UserToken finishTask() {
        // Any other actionType makes no call and yields null.
        return activity.actionType == 1 ? activity.userService.signUp(form) :
               activity.actionType == 2 ? activity.userService.signIn(form) : null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        activity.busy = true;
    }
    
    @Override
    protected void onError(RuntimeException re) {
        // Cleared first, so the user can submit again after a failure.
        activity.busy = false;

        if (activity.actionType == 1) {
            JoyBaseApplication.trackError("폰 번호로 가입", "Fail", re, null);

        } else if (activity.actionType == 2) {
            JoyBaseApplication.trackError("폰 번호로 로그인", "Fail", re, null);
        }
    }

    @Override
    protected void onSuccess(UserToken response) {
        activity.app.saveLogin(response);
        JoyBaseApplication.trackEvent("유저 토큰 등록", "Save", "유저 토큰 등록 시도 by 폰 번호 인증", null);

        Intent intent = new Intent();
        intent.putExtra("actionType", activity.actionType);
        activity.setResult(PhoneVerifyActivity.RESULT_OK, intent);
        // finish() only schedules the close, so the code below still runs and clears busy.
        activity.finish();

        activity.busy = false;

        if (activity.actionType == 1) {
            JoyBaseApplication.trackEvent("폰 번호로 가입", "Success", "가입 완료", null);

        } else if (activity.actionType == 2) {
            JoyBaseApplication.trackEvent("폰 번호로 로그인", "Success", "로그인 완료", null);
        }
    }
}
