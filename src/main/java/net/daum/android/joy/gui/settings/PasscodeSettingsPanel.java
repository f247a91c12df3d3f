/*
 * Passcode settings screen that shows whether the lock is on and marks the chosen lock timeout. It
 * also launches the manage screen to disable, set or change the code. The launched action is kept
 * in pendingPasscodeAction, so onPasscodeResult can redraw the views and track that action with a
 * success or cancel outcome. setUpViews must run before any refresh, because it builds the
 * container list that refreshPasscodeViews walks.
 */
package net.daum.android.joy.gui.settings;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.Arrays;
import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.passcode.PasscodeController;

public class PasscodeSettingsPanel extends JoyFragmentBaseActivity {

	PasscodeController settingsPreferences;

	ViewGroup passcodeLockContainer;
	ViewGroup passcodeDetailContainer;
	ViewGroup timeOption1Container;
	ViewGroup timeOption2Container;
	ViewGroup timeOption3Container;
	ViewGroup timeOption4Container;
	ViewGroup timeOption5Container;
	CheckBox passcodeSwitch;

	/**
	 * Built once in setUpViews and read by every refresh; the list stays null until then.
	 */
	private List<ViewGroup> timeOptionContainers;

	// 1 = disable passcode, 2 = set a new passcode, 3 = change passcode
	Integer pendingPasscodeAction;

	void setUpViews() {
		timeOptionContainers = Arrays.asList(new ViewGroup[] { timeOption1Container, timeOption2Container,
				timeOption3Container, timeOption4Container, timeOption5Container });
		refreshPasscodeViews();
	}

	void onPasscodeResult(int resultCode) {
		refreshPasscodeViews();
		// Without a recorded action, only the views are redrawn and no event is tracked; an
		// unknown action value is skipped the same way.
		if (pendingPasscodeAction != null) {
			String actionName = null;
			String resultName = resultCode == Activity.RESULT_OK ? "성공" : "취소";
			switch (pendingPasscodeAction) {
			case 1:
				actionName = "암호 해제";
				break;
			case 2:
				actionName = "암호 설정";
				break;
			case 3:
				actionName = "암호 변경";
				break;
			default:
				break;
			}
			if (actionName != null)
				JoyBaseApplication.trackEvent("암호 잠금", actionName, resultName, null);
		}
	}

	private void refreshPasscodeViews() {
		boolean isEnabled = settingsPreferences.isEnabled();
		passcodeLockContainer.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
		passcodeDetailContainer.setVisibility(isEnabled ? View.VISIBLE : View.GONE);

		passcodeSwitch.setChecked(isEnabled);

		int currentTimeout = settingsPreferences.getTimeout();

		for (ViewGroup container : timeOptionContainers) {
			// Each container's tag holds its timeout as a decimal string, and its check mark is
			// the child tagged "checked_" plus that tag. For example, a container tagged "300"
			// shows the child tagged "checked_300" only when the stored timeout equals 300.
			Integer timeout = Integer.parseInt(container.getTag().toString());
			View checkView = container.findViewWithTag("checked_" + container.getTag());
			if (timeout.equals(currentTimeout)) {
				checkView.setVisibility(View.VISIBLE);
			} else {
				checkView.setVisibility(View.GONE);
			}
		}
	}

	void onPasscodeToggle() {
		if (settingsPreferences.isEnabled()) {
			pendingPasscodeAction = 1;
		} else {
			pendingPasscodeAction = 2;
		}
		// The mode travels as the type extra and stays in pendingPasscodeAction, and request code
		// 1 is the same one onChangePasscode uses.
		PasscodeManageActivity_.createIntentBuilder(this).type(pendingPasscodeAction).startForResult(1);
	}

	void onChangePasscode() {
		if (settingsPreferences.isEnabled()) {
			pendingPasscodeAction = 3;
			PasscodeManageActivity_.createIntentBuilder(this).type(pendingPasscodeAction).startForResult(1);
		}
	}

	void onTimeOptionClick(View view) {
		// Timeout clicks are ignored while the passcode is off.
		if (settingsPreferences.isEnabled()) {
			int time = Integer.parseInt(view.getTag().toString());

			settingsPreferences.setTimeout(time);
			refreshPasscodeViews();

			// The label divides the tag value by 60 with integer division, so a tag of 90 is
			// reported as 1.
			JoyBaseApplication.trackEvent("암호 잠금", "암호 요구", time / 60 + "분", null);
		}
	}

}
