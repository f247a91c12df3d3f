/*
 * Makes the picker's minute field editable when it is tapped, then asks the input method to show
 * the soft keyboard for it.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class MinuteFieldClickListener
    implements android.view.View.OnClickListener
{

    final TimePicker picker;

    MinuteFieldClickListener(TimePicker time)
    {
        picker = time;
    }

    @Override
    public void onClick(View v)
    {
        // Focus is enabled only on tap. Clearing and then requesting it re-enters focus, so
        // select-all applies.
        picker.minuteField.setFocusableInTouchMode(true);
        picker.minuteField.setFocusable(true);
        picker.minuteField.clearFocus();
        picker.minuteField.requestFocus();
        ((InputMethodManager)picker.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(picker.minuteField, InputMethodManager.SHOW_IMPLICIT);
    }
}
