/*
 * Collects a four-digit passcode from keypad buttons, checks one indicator check box per entered
 * digit, and passes each finished code to the subclass through buildScreenName. Subclasses assign
 * the check box and text fields, call initCheckBoxes, and send digit and erase clicks to
 * appendDigit and deleteDigit. Help text turns gray for guidance and red for errors, and an error
 * also posts a ShakeAnimationThread to the UI thread.
 */
package net.daum.android.joy.gui.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;

public abstract class PasscodeKeypadActivity extends JoyFragmentBaseActivity {
    protected CheckBox passcodeCheckBox1;
    protected CheckBox passcodeCheckBox2;
    protected CheckBox passcodeCheckBox3;
    protected CheckBox passcodeCheckBox4;
    protected TextView titleTextView;
    protected TextView helpTextView;
    ViewGroup checkBoxLayout;
    protected int wrongPasscodeCount;

    private CheckBox[] checkBoxes;
    /**
     * Set once four digits are in, and still set after the buffer is cleared, so no more digits
     * are taken until refreshCheckBoxes recomputes it.
     */
    private boolean inputComplete;
    private StringBuilder enteredPasscode = new StringBuilder();

    void initCheckBoxes() {
        checkBoxes = new CheckBox[]{passcodeCheckBox1, passcodeCheckBox2, passcodeCheckBox3, passcodeCheckBox4};
    }

    void appendDigit(View keypadView) {
        if (inputComplete || enteredPasscode.length() >= 4) return;

        // The digit is the button's tag text, so each keypad button needs its digit as its tag; a
        // button with no tag throws NullPointerException here.
        String digit = keypadView.getTag().toString();
        enteredPasscode.append(digit);

        refreshCheckBoxes();

        if (enteredPasscode.length() >= 4) {
            inputComplete = true;
            String code = enteredPasscode.toString();
            // The buffer is cleared before the handoff so the next attempt starts empty, but the
            // boxes stay checked; for example, a later deleteDigit on the empty buffer unchecks
            // all four boxes and reopens input.
            enteredPasscode.setLength(0);
            buildScreenName(code);
        }
    }

    void deleteDigit() {
        int length = enteredPasscode.length();
        if (length > 0) {
            enteredPasscode.delete(length - 1, length);
        }
        refreshCheckBoxes();
    }

    protected void refreshCheckBoxes() {
        for (int i = 0; i < checkBoxes.length; i++) {
            boolean show = enteredPasscode.length() > i;
            checkBoxes[i].setChecked(show);
        }
        inputComplete = enteredPasscode.length() >= 4;
    }

    protected void showHelpText(final int stringResId) {
        helpTextView.setText(stringResId);
        helpTextView.setTextColor(getResources().getColor(R.color.setting_color_gray));
    }

    protected void showErrorText(final int stringResId) {
        helpTextView.setText(stringResId);
        helpTextView.setTextColor(getResources().getColor(R.color.point_color_red));
        notifyWrongPasscode();
    }

    protected int getWrongPasscodeWarning() {
        wrongPasscodeCount++;
        // The count goes up before the comparison, so the first wrong entry gets the first-time
        // warning and the second and every later one get the repeated warning.
        return wrongPasscodeCount == 1 ? R.string.wrong_passcode_first_time_warning : R.string.wrong_passcode_many_times_warning;
    }

    protected void notifyWrongPasscode() {
        runOnUiThread(new ShakeAnimationThread(this));
    }

    protected abstract void buildScreenName(String code);
}
