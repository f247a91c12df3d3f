/*
 * Lock-screen keypad. A correct code unlocks the controller, sets RESULT_OK and closes the screen.
 * A wrong code redraws the entry and shows the wrong-passcode warning. Back locks the controller
 * again and sends the user to the home screen instead of returning into the app.
 */
package net.daum.android.joy.gui.settings;

import android.app.Activity;
import android.content.Intent;

import net.daum.android.joy.passcode.PasscodeController;
import net.daum.android.joy.utils.ActivityStarter;

public class PasscodeUnlockBaseActivity extends PasscodeKeypadActivity {
	PasscodeController passcodePreferences;

	@Override
	public void onBackPressed() {
		passcodePreferences.lock();
		
		// Leave the app by going to the home screen
	    Intent startMain = new Intent();
		startMain.setAction(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
	    ActivityStarter.startActivitySafely(this, startMain);
	    finish();
	}

	@Override
	protected void buildScreenName(String numberString) {
		if (passcodePreferences.checkPasscode(numberString)) {
			setResult(Activity.RESULT_OK);
			passcodePreferences.unlock();
			finish();
		} else {
			refreshCheckBoxes();
			showErrorText(getWrongPasscodeWarning());
		}
	}
}
