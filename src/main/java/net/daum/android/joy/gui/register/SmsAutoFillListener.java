/*
 * Handles each incoming SMS. It takes the first run of four or more digits, writes it into the
 * code field, cancels the timeout message and schedules an auto-submit. It also tracks how long
 * the SMS took to arrive.
 */
package net.daum.android.joy.gui.register;

import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.daum.android.joy.JoyBaseApplication;

class SmsAutoFillListener implements SmsListener {

    final PhoneVerifyActivity activity;


    SmsAutoFillListener(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSmsReceived(SmsMessage smsMessage) {
        String code = extractCode(smsMessage.getDisplayMessageBody());

        if (code != null) {
            // Milliseconds since the last code request, sent as the event value.
            long elapsedTime = System.currentTimeMillis() - activity.userService.getLastRequestTime();
            JoyBaseApplication.trackEvent("SMS 인증 번호", "도달 시간", "", elapsedTime);
            
            activity.timeoutHandler.removeMessages(100);
            activity.codeInput.setText(code);
            // Two seconds later, message 101 submits the code, unless submitCode has already
            // removed it.
            activity.timeoutHandler.sendEmptyMessageDelayed(101, 2000L);
        }
    }

    private String extractCode(String message) {
        String code = null;
        
        if (!org.apache.commons.lang.StringUtils.isBlank(message)) {
            // For example, "Code 123456 valid 3 min" gives "123456", while a message containing
            // only "123" gives null.
            Pattern pattern = Pattern.compile("\\d{4,}");
            Matcher matcher = pattern.matcher(message);
            
            if (matcher.find()) {
                code = matcher.group();
            }
        }
        
        return code;
    }
}
