/*
 * Drives one registration screen whose layout, visible fields and submit path all depend on
 * signUpType, which must already be set when onCreate picks the layout. initViews prefills phone,
 * name and birthday and hides whatever the current type does not use; the birthday picker writes
 * back through DateSelectHandler. submit builds a UserForWrite from the views, checks it, then
 * starts a phone verify task for types 1 and 2 or a token task for types 3 and 4. Results arrive
 * through the listener callbacks or onSignUpResult, which finish with the form in the "newUser"
 * extra, or switch a phone sign-in over to sign-up.
 */
package net.daum.android.joy.gui.register;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;

import java.util.Locale;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.gui.WebViewActivity_;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.gui.common.SimpleTitleBar;
import net.daum.android.joy.gui.view.DateWheelPickerDialog;
import net.daum.android.joy.gui.view.DateWheelPickerDialog_;
import net.daum.android.joy.model.Country;
import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.model.Validator;
import net.daum.android.joy.model.write.UserForWrite;
import net.daum.android.joy.utils.KeyboardUtils;
import net.daum.android.joy.utils.PhoneNumberFormatter;
import net.daum.android.joy.utils.ToastUtils;

/**
 * Register new user
 */
public class RegisterActivity extends JoyFragmentBaseActivity implements
        FacebookRegisterListener, GooglePlusRegisterListener {

    // 1: sign up by phone, 2: sign in by phone, 3: sign up by Facebook, 4: sign up by Google+
    int signUpType;

    /**
     * Prefilled into the name field by initViews; switchToSignUp refreshes it from the trimmed
     * name before reloading the layout.
     */
    String userName;

    /**
     * Null until a birthday is picked; when the birthday row is shown, this and birthDay must both
     * be non-null for the form to pass.
     */
    Integer birthMonth;

    Integer birthDay;

    /**
     * Copied into the form, together with profileImageUrl, only for types 3 and 4.
     */
    String accessToken;

    String profileImageUrl;

    // ==================== UI Components ==================================== //

    ViewGroup containerLayout;
    View helpContainer;
    TextView helpMessageView;
    TextView helpTextView;
    CheckBox termsCheckBox;
    CheckBox privacyCheckBox;
    EditText phoneEditText;
    EditText nameEditText;
    TextView birthdayTextView;
    Spinner countrySpinner;
    ViewGroup phoneLayout;
    ViewGroup birthdayLayout;
    TextView noticeTextView;
    ImageView phoneIcon;
    ImageView facebookIcon;
    ImageView googleIcon;

    Button submitButton;

    TelephonyManager telephonyManager;
    PhoneNumberFormatter phoneNumberHelper;
    Validator validator;

    UserRepository accountService;

    JoyBaseApplication tracker;

    SimpleTitleBar loadingDialog;

    /**
     * Assigned by submit on every attempt, even one that then fails a check; finishWithResult and
     * onSignUpResult send it, rebuilding from the views when it is still null.
     */
    UserForWrite userForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId reads signUpType here, so the type must be set before onCreate runs.
        setContentView(getLayoutId());
    }

    private int getLayoutId() {
        int layoutId = 0;
        // Types 1, 3 and 4 share the sign-up layout and only type 2 uses the phone sign-in layout;
        // any other value leaves the id at 0.
        switch (signUpType) {
            case 1:
                layoutId = R.layout.register_sign_up;
                break;
            case 2:
                layoutId = R.layout.register_sign_in_phone;
                break;
            case 3:
            case 4:
                layoutId = R.layout.register_sign_up;
                break;
        }
        return layoutId;
    }

    @Override
    public String getScreenName() {
        // Appends one suffix per type, e.g. type 2 gives the base name plus ":SIGN_IN_BY_PHONE";
        // any other type keeps the base name unchanged.
        String screenName = super.getScreenName();
        if (signUpType == 1) {
            screenName += ":SIGN_UP_BY_PHONE";
        } else if (signUpType == 2) {
            screenName += ":SIGN_IN_BY_PHONE";
        } else if (signUpType == 3) {
            screenName += ":SIGN_UP_BY_FACEBOOK";
        } else if (signUpType == 4) {
            screenName += ":SIGN_UP_BY_GOOGLE_PLUS";
        }
        return screenName;
    }

    void initViews() {
        // Only phone sign-in replaces the help text, parsing the string resource as HTML.
        if (signUpType == 2) {
            helpMessageView.setText(Html.fromHtml(getString(R.string.register_help_messaged_phone_changed)));
        }
        setUpCountrySpinner();

        // Prefills the device's line number, formatted in national style.
        String phone = telephonyManager.getLine1Number();
        final PhoneNumberFormattingTextWatcher watcher = new PhoneNumberFormattingTextWatcher();
        phoneEditText.setText(phoneNumberHelper.formatPhoneNumberWithFormat(phone, PhoneNumberFormat.NATIONAL));
        // The formatting watcher is attached after setText, so it reacts only to later edits and
        // not to the prefilled number.
        phoneEditText.addTextChangedListener(watcher);

        nameEditText.setText(userName);
        // The label is filled only when both parts are known; otherwise it stays empty.
        if (birthMonth != null && birthDay != null) {
            birthdayTextView.setText(UserForWrite.birthdayString(this, birthMonth, birthDay));
        }

        if (!isBirthdayVisible()) {
            birthdayLayout.setVisibility(View.GONE);
        } else {
            // Removing the key listener stops typed input, so the birthday can only be set through
            // the picker.
            birthdayTextView.setKeyListener(null);
        }

        if (!isPhoneMode()) {
            phoneLayout.setVisibility(View.GONE);
        }

        // Type 2 is the only type that hides the phone icon, the social icons and the notice.
        if (!isFullFormMode()) {
            phoneIcon.setVisibility(View.GONE);
            facebookIcon.setVisibility(View.GONE);
            googleIcon.setVisibility(View.GONE);
            noticeTextView.setVisibility(View.GONE);
        }

        // Empty hook in this class, called once every view has been set up.
        onViewsReady();
    }

    void onBirthdayFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            showDatePicker();
        }
    }

    void onBirthdayTouch(MotionEvent event) {
        // Acts on ACTION_DOWN only. A touch on an unfocused field just requests focus, which
        // onBirthdayFocusChange turns into the picker if it receives that change; a touch on the
        // already focused field opens the picker directly, since focus will not change again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (birthdayTextView.isFocused()) {
                showDatePicker();
            } else {
                birthdayTextView.requestFocus();
            }
        }
    }

    private void showDatePicker() {
        // Seeds the wheels with the current month and day, which may still be null before the
        // first pick; the confirm handler gets the dialog so it can read the selection back.
        DateWheelPickerDialog dateDialog = DateWheelPickerDialog_.builder()
                .setMonth(birthMonth)
                .setDay(birthDay)
                .build();
        dateDialog.setConfirmListener(new DateSelectHandler(this, dateDialog));
        dateDialog.show(getSupportFragmentManager(), "DateWheelPickerDialog");
    }

    void onViewsReady() {
    }

    private boolean isFormValid() {
        // Example: type 2 with a name, phone text and a selected country passes, because the
        // birthday is not checked in that mode; type 1 with no birthday picked fails.
        boolean isValid = nameEditText.getText().length() != 0;
        if (isPhoneMode()) {
            if (phoneEditText.getText().length() == 0 || countrySpinner.getSelectedItem() == null) {
                isValid = false;
            }
        }
        if (isBirthdayVisible()) {
            if (birthMonth == null || birthDay == null) {
                isValid = false;
            }
        }
        return isValid;
    }

    private void setUpCountrySpinner() {
        final CountryAdapter countryAdapter = new CountryListAdapter(this, this);
        // The adapter is set on the spinner before populateSpinner fills it, using the application
        // object.
        countrySpinner.setAdapter(countryAdapter);
        countryAdapter.populateSpinner(tracker, countrySpinner);
    }

    void openTermsPage() {
        WebViewActivity_.intentBuilder(this)
                .setTitle(getString(R.string.setting_version_menu_info))
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setUrl("http://terms.example/stipulations/v1/")
                .start();
    }

    void openPrivacyPage() {
        WebViewActivity_.intentBuilder(this)
                .setTitle(getString(R.string.setting_version_menu_guide))
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setUrl("http://terms.example/privacy/guide/")
                .start();
    }

    private UserForWrite buildUserForm() {
        UserForWrite userForWrite = new UserForWrite();

        userForWrite.name = nameEditText.getText().toString().trim();

        if (isPhoneMode()) {
            // Dashes added by the formatting watcher are stripped, e.g. "555-1234" becomes
            // "5551234", and the digits are appended to the selected country's phone field and
            // formatted as E.164; an empty number is sent as an empty string.
            String phoneNumber = phoneEditText.getText().toString().replaceAll("-", "").trim();
            final Country country = (Country) countrySpinner.getSelectedItem();
            if (org.apache.commons.lang.StringUtils.isEmpty(phoneNumber)) {
                userForWrite.phoneNumber = "";
            } else {
                userForWrite.phoneNumber = phoneNumberHelper.formatPhoneNumberWithFormat(
                        country.phone + phoneNumber, PhoneNumberFormat.E164);
            }
        }

        if (isBirthdayVisible()) {
            // Starts empty so the field is always set in birthday modes; month 3 and day 7 give
            // "--03-07", with Locale.US keeping the digits ASCII.
            userForWrite.birthday = "";
            if (birthMonth != null && birthDay != null) {
                userForWrite.birthday = String.format(Locale.US, "--%02d-%02d", birthMonth, birthDay);
            }
        }

        // Only types 3 and 4 carry the access token and profile image URL; the phone types leave
        // both unset.
        if (isFacebookMode() || isGooglePlusMode()) {
            userForWrite.accessToken = accessToken;
            userForWrite.profileImageUrl = profileImageUrl;
        }

        return userForWrite;
    }

    private boolean isAgreed() {
        // A checkbox missing from the current layout counts as agreed, so layouts without
        // agreement boxes pass this check.
        return (termsCheckBox == null || termsCheckBox.isChecked()) &&
                (privacyCheckBox == null || privacyCheckBox.isChecked());
    }

    void submit() {
        KeyboardUtils.hideKeyboard(this);

        // Checks run in order: required fields, then the validator, then agreement, and only the
        // first failure is acted on; a validator failure shows no toast here.
        userForm = buildUserForm();
        if (!isFormValid()) {
            ToastUtils.show(this, R.string.must_fill_out_the_form);
        } else if (!validator.validate(this, userForm)) {
        } else if (!isAgreed()) {
            ToastUtils.show(this, R.string.exception_should_agree_service_terms_and_conditions);
        } else {
            // Types 1 and 2 both go through phone verification, with signUpType passed along; the
            // submit button is handed to each task as its view.
            if (isPhoneMode()) {
                new PhoneVerifyTask(this, this, userForm, signUpType)
                        .setView(submitButton)
                        .start();
            } else if (isFacebookMode()) {
                new PhoneTokenTask(this, this, this, userForm)
                        .withActivity(this)
                        .setView(submitButton)
                        .start();
            } else if (isGooglePlusMode()) {
                new UserTokenTask(this, this, this, userForm)
                        .withActivity(this)
                        .setView(submitButton)
                        .start();
            }
        }
    }

    void showHelpMessage() {
        helpMessageView.setVisibility(View.VISIBLE);
        helpContainer.setVisibility(View.VISIBLE);
    }

    void openFaqPage() {
        WebViewActivity_.intentBuilder(this)
                .setUrl("http://help.example/m/faq/faqlist/29727")
                .start();
    }

    @Override
    public void onRegistered2(UserToken user) {
        // Finishes with the form result first, then records a success analytics event.
        finishWithResult();
        JoyBaseApplication.trackEvent("페이스북으로 가입", "Success", "가입 완료", null);
    }

    @Override
    public void onRegistered(UserToken user) {
        // Same as onRegistered2 apart from the analytics event labels.
        finishWithResult();
        JoyBaseApplication.trackEvent("구글+로 가입", "Success", "가입 완료", null);
    }

    protected void finishWithResult() {
        Intent resultIntent = new Intent();
        // userForm is assigned only in submit; when it is still null the form is rebuilt from the
        // current views and a failover event is logged, so the caller always gets a "newUser"
        // extra.
        if (userForm == null) {
            resultIntent.putExtra("newUser", buildUserForm());
            JoyBaseApplication.trackEvent("가입하기", "Failover", "userForm is null", null);
        } else {
            resultIntent.putExtra("newUser", userForm);
        }
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    final void showSignUpAskDialog() {
        final JoyAlertDialogFragment dialogFragment = JoyAlertDialogFragment_.builder()
                .setMessageResId(R.string.exception_not_exist_phone_number)
                .setConfirmTextId(R.string.yes2)
                .setCancelTextId(R.string.no)
                .build();
        // Confirming hands this activity to PhoneLoginFailCallback.
        dialogFragment.setConfirmListener(new PhoneLoginFailCallback(this));
        dialogFragment.show(getSupportFragmentManager(), "SignUpAskDialog");
    }

    final void showNameHintDialog() {
        final JoyAlertDialogFragment dialogFragment = JoyAlertDialogFragment_.builder()
                .setConfirmTextId(R.string.request_phone_otp)
                .setCancelTextId(R.string.re_enter)
                .setMessageResId(R.string.exception_not_matched_name_and_phone)
                .build();
        dialogFragment.setConfirmListener(new PhoneNameFallbackCallback(this));
        dialogFragment.show(getSupportFragmentManager(), "TryGetNameHintDialog");
    }

    void onPhoneAlreadyExists(UserForWrite userForWrite) {
        // The birthday is cleared and the same form is resent as a phone sign-in (type 2), while
        // signUpType itself stays unchanged.
        userForWrite.birthday = null;
        new PhoneVerifyTask(this, this, userForWrite, 2)
                .setView(submitButton)
                .start();
    }

    void onSignUpResult(int resultCode, Intent data) {
        // On success only the full-form types attach "newUser", and only when actionType is 1,
        // which is also the default when the extra is missing; type 2 passes the data through
        // unchanged.
        if (RESULT_OK == resultCode) {
            if (isFullFormMode()) {
                if (data != null) {
                    final int actionType = data.getIntExtra("actionType", 1);
                    if (actionType == 1) {
                        if (userForm == null) {
                            data.putExtra("newUser", buildUserForm());
                            JoyBaseApplication.trackEvent("가입하기", "Failover", "userForm is null", null);
                        } else {
                            data.putExtra("newUser", userForm);
                        }
                    }
                }
            }
            setResult(resultCode, data);
            finish();
        } else if (RESULT_CANCELED == resultCode && data != null) {
            // On cancel a name hint takes priority: it clears the name field, and otherwise a
            // createNewAccount flag switches to sign-up; a cancel with no data does nothing.
            final boolean hasNameHint = data.getBooleanExtra("hasNameHint", false);
            if (hasNameHint) {
                nameEditText.setText("");
            } else {
                boolean createNewAccount = data.getBooleanExtra("createNewAccount", false);
                if (createNewAccount) {
                    switchToSignUp();
                }
            }
        }
    }

    final void switchToSignUp() {
        signUpType = 1;

        // The form is built only to capture the trimmed name; this local shadows the userForm
        // field, which keeps its old value, and setContentView then loads the type 1 sign-up
        // layout.
        final UserForWrite userForm = buildUserForm();
        userName = userForm.name;

        setContentView(getLayoutId());
    }

    private boolean isFullFormMode() {
        // Type 2 is the only type outside full-form mode, and birthday visibility follows the same
        // rule.
        return (signUpType == 1 || signUpType == 3 ||
                signUpType == 4);
    }
    private boolean isBirthdayVisible() {
        return isFullFormMode();
    }

    private boolean isPhoneMode() {
        return (signUpType == 1 || signUpType == 2);
    }

    private boolean isFacebookMode() {
        return (signUpType == 3);
    }

    private boolean isGooglePlusMode() {
        return (signUpType == 4);
    }

}
