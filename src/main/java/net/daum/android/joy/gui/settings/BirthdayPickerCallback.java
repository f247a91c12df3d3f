/*
 * Runs when the date wheel dialog is confirmed. It copies the dialog's two selected values into
 * the activity's birthYear and birthMonth, the pair that showBirthdayPicker fed in through
 * setMonth and setDay, and then rewrites the birthday label from them.
 */
package net.daum.android.joy.gui.settings;

import net.daum.android.joy.gui.common.ConfirmListener;
import net.daum.android.joy.gui.view.DateWheelPickerDialog;
import net.daum.android.joy.model.write.UserForWrite;

class BirthdayPickerCallback
  implements ConfirmListener
{
  final ProfileEditActivity activity;
  final DateWheelPickerDialog dialog;

  BirthdayPickerCallback(ProfileEditActivity activity, DateWheelPickerDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onConfirm()
  {
    this.activity.birthYear = this.dialog.getSelectedMonth();
    this.activity.birthMonth = this.dialog.getSelectedDay();
    this.activity.birthdayText.setText(UserForWrite.birthdayString(this.activity, this.activity.birthYear, this.activity.birthMonth));
  }
}
