/*
 * Keypad screen that disables, sets or changes the passcode, with passcodeMode choosing what each
 * entry does. Every finished entry arrives in buildScreenName. Change mode first checks the old
 * code and then turns itself into set mode. Set mode asks for the new code twice and stores it
 * only when both entries match. Each successful path sets RESULT_OK before finishing.
 */
package net.daum.android.joy.gui.settings;

import android.app.Activity;

import net.daum.android.joy.R;
import net.daum.android.joy.passcode.PasscodeController;

public class PasscodeInputActivity extends PasscodeKeypadActivity {
	PasscodeController passcodePreferences;
	// 1 = disable passcode, 2 = set a new passcode, 3 = change passcode
	Integer passcodeMode;
	/**
	 * Holds the first entry in set mode until the confirming entry arrives; null means the next
	 * entry is treated as the first.
	 */
	private String firstPasscode = null;
	
	void updateTitle() {
		if (passcodeMode == 3) {
			titleTextView.setText(R.string.change_passcode_title);
		} else if(passcodeMode == 1) {
			titleTextView.setText(R.string.disable_passcode_title);
		}else {
			titleTextView.setText(R.string.enter_passcode_title);
		}
	}
	
	@Override
	protected void buildScreenName(String numberString) {
		switch (passcodeMode) {
		case 1:
			if (passcodePreferences.checkPasscode(numberString)) {
				setResult(Activity.RESULT_OK);
				passcodePreferences.onPause();
				passcodePreferences.setPasscode(null);
				finish();
			} else {
				showErrorText(getWrongPasscodeWarning());
			}
			break;
		case 3:
			if (passcodePreferences.checkPasscode(numberString)) {
				// Switching to mode 2 sends the next entry through the new-passcode path, and the
				// wrong-entry count starts over for it.
				passcodeMode = 2;
				titleTextView.setText(R.string.new_passcode_title);
				showHelpText(R.string.new_passcode_message);
				wrongPasscodeCount = 0;
			} else {
				showErrorText(getWrongPasscodeWarning());
			}
			break;
		case 2:
			if (firstPasscode == null) {
				firstPasscode = numberString;
				titleTextView.setText(R.string.verify_passcode_title);
				showHelpText(R.string.verify_passcode_message);
			} else if (org.apache.commons.lang.StringUtils.equals(numberString, firstPasscode)) {
				passcodePreferences.setPasscode(numberString);
				setResult(Activity.RESULT_OK);
				passcodePreferences.unlock();
				passcodePreferences.onResume();
				finish();
			} else {
				// passcode mismatch
				// reset and try again
				firstPasscode = null;
				titleTextView.setText(R.string.passcode_not_same_title);
				showErrorText(R.string.passcode_not_same_warning);
			}
			break;
		default:
			// nothing
		}
		// Runs after every branch, including modes that match no case.
		refreshCheckBoxes();
	}
}
