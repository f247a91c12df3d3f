package net.daum.android.joy.gui.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

/**
 * Registered at runtime by PhoneVerifyActivity for SMS_RECEIVED while the screen is shown; hands
 * each incoming message to the listener, which looks for the verification code in it.
 */
public class SmsReceiver extends BroadcastReceiver {

    private SmsListener smsListener;

    public void setSmsListener(SmsListener smsListener) {
        this.smsListener = smsListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (smsListener == null || extras == null) {
            return;
        }

        // One PDU per message part; "format" (3gpp or 3gpp2) is sent from Android 4.4 on.
        Object[] pdus = (Object[]) extras.get("pdus");
        String format = extras.getString("format");
        if (pdus == null) {
            return;
        }

        for (Object pdu : pdus) {
            SmsMessage message;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                message = SmsMessage.createFromPdu((byte[]) pdu, format);
            } else {
                message = SmsMessage.createFromPdu((byte[]) pdu);
            }
            if (message != null) {
                smsListener.onSmsReceived(message);
            }
        }
    }
}
