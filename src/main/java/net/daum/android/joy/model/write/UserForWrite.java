/*
 * Carries editable user profile fields plus device and token values, and validates only the fields
 * that are set. Null fields are never reported. birthdayString turns a month and day into display
 * text through the date picker's formatters. profileImageUrl is serialized under the JSON key
 * imageUrl.
 */
package net.daum.android.joy.model.write;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import net.daum.android.joy.gui.view.DateWheelPickerDialog;
import net.daum.android.joy.model.Identifiable;
import net.daum.android.joy.model.ValidateErrors;
import net.daum.android.joy.model.Validating;

public class UserForWrite extends Identifiable implements Validating {

    private static final long serialVersionUID = -6863715305280939244L;

    public JoyImage image;
    @SerializedName("imageUrl") public String profileImageUrl;
    public String name;
    public String nickname;
    public String birthday;
    public String statusMessage;
    public String appId;
    public String pushToken;
    public String phoneNumber;
    public String otp;
    @SerializedName("accessToken") public String accessToken;

    public static String birthdayString(Context context, Integer month, Integer day) {
        // If either part is missing, the result is an empty string rather than a partial date.
        if (month == null || day == null) return "";
        // The month text and day text are joined by one space, and the day is formatted for the
        // device's default locale.
        return DateWheelPickerDialog.formatMonth(context, month) + " "
                + DateWheelPickerDialog.formatDay(day, Locale.getDefault());
    }

    @Override
    public ValidateErrors validate() {
        ValidateErrors e = new ValidateErrors();
        // Each check runs only for a non-null field. An empty but non-null name or nickname still
        // fails the 1 to 40 character range.
        if (name != null) {
            e.checkLengthRange(name, 1, 40, "user.name");
        }
        if (nickname != null) {
            e.checkLengthRange(nickname, 1, 40, "user.nickname");
        }
        if (statusMessage != null) {
            e.checkMaxLength(statusMessage, 40, "user.statusMessage");
        }
        if (phoneNumber != null) {
            e.checkMinLength(phoneNumber, 1, "user.phoneNumber");
        }
        if (birthday != null) {
            // A birthday that is set must be non-empty and in the expected date format; both
            // checks run.
            e.checkNotEmpty(birthday, "user.birthday");
            e.checkDateFormat(birthday, "user.birthday");
        }
        return e;
    }
}
