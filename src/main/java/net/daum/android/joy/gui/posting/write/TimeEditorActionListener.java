/*
 * Handles keyboard actions on the picker's minute field, ending the edit when the user presses
 * Done.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class TimeEditorActionListener
    implements android.widget.TextView.OnEditorActionListener
{

    final TimePicker picker;

    TimeEditorActionListener(TimePicker timepicker)
    {
        picker = timepicker;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        boolean handled = false;
        // Done hides the keyboard, drops focus and consumes the event; other
        // actions return false.
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            InputMethodManager imm = (InputMethodManager)picker.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is closed through the minute field's window token. clearMinuteFocus
            // also moves the caret back to the start.
            imm.hideSoftInputFromWindow(picker.minuteField.getWindowToken(), 0);
            picker.clearMinuteFocus();
            handled = true;
        }
        return handled;
    }
}
