/*
 * Confirm callback for the birthday wheel picker. When the user confirms, it copies the picker's
 * month and day into the registration activity and refreshes that activity's birthday label.
 */
package net.daum.android.joy.gui.register;

import net.daum.android.joy.gui.common.ConfirmListener;
import net.daum.android.joy.gui.view.DateWheelPickerDialog;
import net.daum.android.joy.model.write.UserForWrite;

class DateSelectHandler implements ConfirmListener {
    final RegisterActivity registerActivity;
    final DateWheelPickerDialog dateDialog;

    DateSelectHandler(RegisterActivity registerActivity, DateWheelPickerDialog dateDialog) {
        this.registerActivity = registerActivity;
        this.dateDialog = dateDialog;
    }

    @Override
    public void onConfirm() {
        // These two fields feed the form check, which needs both to be non-null, and the "--MM-DD"
        // birthday string that buildUserForm writes.
        registerActivity.birthMonth = dateDialog.getSelectedMonth();
        registerActivity.birthDay = dateDialog.getSelectedDay();
        registerActivity.birthdayTextView.setText(
                UserForWrite.birthdayString(registerActivity, registerActivity.birthMonth, registerActivity.birthDay));
    }
}
