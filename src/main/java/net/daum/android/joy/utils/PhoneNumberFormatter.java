/*
 * Formats phone numbers through PhoneNumberFormatUtils, passing the country code taken from the
 * settings object.
 */
package net.daum.android.joy.utils;

import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;

import net.daum.android.joy.JoyBaseApplication;

public class PhoneNumberFormatter {
    /**
     * AppPhoneNumberFormatter sets this field; each call reads getCountryCode() again, so a
     * changed country applies from the next call.
     */
    JoyBaseApplication settings;

    public String formatPhoneNumber(String phoneNumber) {
        return PhoneNumberFormatUtils.formatPhoneNumber(phoneNumber, settings.getCountryCode());
    }

    public String formatPhoneNumberWithFormat(String phoneNumber, PhoneNumberFormat format) {
        return PhoneNumberFormatUtils.formatPhoneNumberWithFormat(phoneNumber, format, settings.getCountryCode());
    }
}
