package net.daum.android.joy.gui.settings;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.model.User;
import net.daum.android.joy.facade.UserRepository;

/**
 * Runs the account withdrawal screen. The withdraw button starts disabled, and
 * AgreementCheckedListener then keeps it matched to the agreement checkbox, which toggleAgreement
 * flips. confirmWithdraw shows the deletion dialog only while the box is checked, and confirming
 * that dialog starts WithdrawTask, which ends this activity with RESULT_OK.
 */
public class WithdrawServiceActivity extends JoyFragmentBaseActivity
{

  JoyBaseApplication analyticsTracker;

  Button withdrawButton;

  CheckBox agreeCheckBox;

  TextView descriptionText;

  User user;

  UserRepository userService;

  TextView titleText;

  /**
   * Needs user set beforehand, because the title and description are formatted with user.name. The
   * listener is attached after the button is disabled, so the button starts off until the box's
   * state changes.
   */
  void setupViews()
  {
    this.withdrawButton.setEnabled(false);
    this.agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckedListener(this));
    this.titleText.setText(getString(R.string.really_want_to_withdraw, new Object[] { this.user.name }));
    this.descriptionText.setText(getString(R.string.withdraw_service_desc2, new Object[] { this.user.name }));
  }

  void toggleAgreement()
  {
    this.agreeCheckBox.setChecked(!this.agreeCheckBox.isChecked());
  }

  void confirmWithdraw()
  {
    // With the box unchecked this does nothing, so the dialog and the task can only start after
    // agreement.
    if (this.agreeCheckBox.isChecked())
    {
      JoyAlertDialogFragment fragment = JoyAlertDialogFragment_.builder().setTitleResId(R.string.dialog_title_delete_account).setMessageResId(R.string.dialog_message_delete_account).setConfirmTextId(Integer.valueOf(R.string.dialog_confirm_delete_account)).build();
      fragment.setConfirmListener(new WithdrawConfirmCallback(this));
      fragment.show(getSupportFragmentManager(), "DeleteAccountDialog");
    }
  }
}
