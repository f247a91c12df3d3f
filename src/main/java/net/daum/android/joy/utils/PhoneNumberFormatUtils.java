/*
 * Formats phone numbers with libphonenumber, parsing text against a two-letter region code. A
 * number whose country code matches the region's is shown in national form, and any other number
 * in international form. Text that cannot be parsed gives null instead of an exception.
 */
package net.daum.android.joy.utils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

public class PhoneNumberFormatUtils {

    public static String formatPhoneNumber(String phoneNumber, String countryAlpha2Code) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        PhoneNumber obj;
        try {
            // The region supplies the country code for numbers written without a leading +.
            obj = phoneNumberUtil.parse(phoneNumber, countryAlpha2Code);
            return formatPhoneNumberForRegion(obj, countryAlpha2Code);
        } catch (NumberParseException e) {
            return null;
        }
    }

    public static String formatPhoneNumberForRegion(PhoneNumber phoneNumberObj,
            String countryAlpha2Code) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        int countryCode = phoneNumberUtil.getCountryCodeForRegion(countryAlpha2Code);
        // An unknown region gives country code 0, which no parsed number has, so every number then
        // takes the international form.
        if (phoneNumberObj.getCountryCode() == countryCode) {
            return formatPhoneNumberAs(phoneNumberObj, PhoneNumberFormat.NATIONAL);
        } else {
            return formatPhoneNumberAs(phoneNumberObj, PhoneNumberFormat.INTERNATIONAL);
        }
    }

    public static String formatPhoneNumberWithFormat(String phoneNumber, PhoneNumberFormat format,
            String countryAlpha2Code) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        PhoneNumber obj;
        try {
            obj = phoneNumberUtil.parse(phoneNumber, countryAlpha2Code);
            // Unlike formatPhoneNumber, the caller picks the format whatever the number's country.
            return formatPhoneNumberAs(obj, format);
        } catch (NumberParseException e) {
            return null;
        }
    }

    public static String formatPhoneNumberAs(PhoneNumber phoneNumberObj, PhoneNumberFormat format) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        String phoneNumberWithHyphen = phoneNumberUtil.format(phoneNumberObj, format);
        return phoneNumberWithHyphen;
    }

}
