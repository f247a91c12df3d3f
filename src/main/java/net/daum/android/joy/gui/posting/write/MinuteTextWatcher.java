/*
 * On every edit, rewrites a TimePicker's minute field as a two-digit value from 00 to 59, moves
 * the cursor to the end and passes the number to the picker.
 */
package net.daum.android.joy.gui.posting.write;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class MinuteTextWatcher implements TextWatcher {

    final TimePicker picker;

    MinuteTextWatcher(TimePicker timePicker) {
        picker = timePicker;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watcher is detached during the rewrite because setText would otherwise fire it again
        // and recurse; it is reattached at the end.
        picker.minuteField.removeTextChangedListener(picker.minuteTextWatcher);

        String text = picker.minuteField.getText().toString();
        if (TextUtils.isEmpty(text)) {
            text = "00";
        } else {
            // A third typed digit drops the oldest one, so "057" becomes "57"; "75" resets to "00"
            // and "7" pads to "07".
            if (text.length() > 2) {
                text = text.substring(1);
            }
            if (Integer.valueOf(text) < 0 || Integer.valueOf(text) >= 60) {
                text = "00";
            } else {
                if(text.length() == 1){
                    text = "0"+text;
                }
            }
        }

        picker.minuteField.setText(text);
        picker.minuteField.setSelection(picker.minuteField.length());
        TimePicker.accessSelectMinute(picker, Integer.valueOf(text));

        picker.minuteField.addTextChangedListener(picker.minuteTextWatcher);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
