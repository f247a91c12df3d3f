/*
 * Callback handed one received SMS message at a time.
 */
package net.daum.android.joy.gui.register;

import android.telephony.SmsMessage;

public interface SmsListener {

    void onSmsReceived(SmsMessage message);
}
