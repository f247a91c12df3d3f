/*
 * Main-thread handler for the verify screen's two delayed messages. 101 auto-submits a code filled
 * in from SMS, and 100 records that no code arrived in time.
 */
package net.daum.android.joy.gui.register;

import android.os.Handler;
import android.os.Message;

import net.daum.android.joy.JoyBaseApplication;

class PhoneVerifyHandler extends Handler {

    final PhoneVerifyActivity activity;

    
    PhoneVerifyHandler(PhoneVerifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                // SMS로 받은 인증번호 자동 전송
                if (activity.submitButton.isClickable()) {
                    activity.verifyCode();

                    if (activity.actionType == 1) {
                        JoyBaseApplication.trackEvent("폰 번호 가입 인증번호 확인 화면 자동 시작하기", "Submit", "인증 번호 확인 전송", null);
                        
                    } else if (activity.actionType == 2) {
                        JoyBaseApplication.trackEvent("폰 번호 로그인 인증번호 확인 화면 자동 시작하기", "Submit", "인증 번호 확인 전송", null);
                    }
                }
                break;

            case 100:
                // This is the last case, so no break is needed. The label is null for actionTypes
                // other than 1, 2 and 5.
                JoyBaseApplication.trackEvent("인증번호 타임아웃", activity.getTrackingLabel(), "", null);
        }
    }
}
