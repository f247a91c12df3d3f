/*
 * Screen where the user enters the SMS verification code for phone sign-up (actionType 1), sign-in
 * (2) or a name-hint lookup (5). Submitting runs NameHintLoadTask for 5 and PhoneAuthTask
 * otherwise; those tasks report back through busy, setResult and finish. An SMS receiver, active
 * between onStart and onStop, fills in the code. timeoutHandler carries two delayed messages: 100
 * records a timeout after 15 seconds and 101 auto-submits after an autofill.
 */
package net.daum.android.joy.gui.register;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.gui.WebViewActivity_;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment;
import net.daum.android.joy.gui.common.JoyAlertDialogFragment_;
import net.daum.android.joy.gui.common.JoyCommonDialogFragment;
import net.daum.android.joy.model.write.UserForWrite;
import net.daum.android.joy.utils.ToastUtils;

public class PhoneVerifyActivity extends JoyFragmentBaseActivity {

    String prettyPhoneNumber;
    /**
     * Its phoneNumber feeds the name-hint lookup, and ResendCodeTask sends it again.
     */
    UserForWrite signUpForm;
    /**
     * 1 is sign-up, 2 is sign-in and 5 is name hint. Other values get no tracking label and no
     * screen-name suffix.
     */
    int actionType;
    /**
     * Form sent by PhoneAuthTask; verifyCode first writes the entered code into its otp field.
     */
    UserForWrite verifyForm;

    TextView messageView;
    EditText codeInput;
    Button submitButton;

    UserRepository userService;

    JoyBaseApplication app;
    SmsReceiver smsReceiver;
    /**
     * Created while the activity is constructed, so it runs on the main thread. PhoneVerifyHandler
     * handles messages 100 and 101.
     */
    Handler timeoutHandler = new PhoneVerifyHandler(this);

    /**
     * True while a task runs. It is read by verifyCode, onBackPressed and PhoneVerifyExitListener,
     * and the tasks set it.
     */
    boolean busy = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 15초 안에 인증번호 SMS가 오지 않으면 타임아웃을 기록
        timeoutHandler.sendEmptyMessageDelayed(100, 15000L);
    }

    @Override
    public String getScreenName() {
        String trackingName = super.getScreenName();

        if (actionType == 1) {
            trackingName += ":SIGN_UP_BY_PHONE";
        } else if (actionType == 2) {
            trackingName += ":SIGN_IN_BY_PHONE";
        } else if (actionType == 5) {
            trackingName += ":SIGN_IN_HINT_BY_PHONE";
        }

        return trackingName;
    }

    void showVerifyCodeSent() {
        String message = getString(R.string.register_message_verify_code_sent, prettyPhoneNumber);
        messageView.setText(Html.fromHtml(message));
        // Re-evaluates the enabled state, so the button stays disabled while the input is empty.
        updateSubmitButton();

        if (actionType == 5) {
            submitButton.setText(R.string.show_name_hint);
        } else {
            submitButton.setText(R.string.start_service_after_phone_verify);
        }
    }
    
    void updateSubmitButton() {
        submitButton.setEnabled(isCodeEntered());
    }

    private boolean isCodeEntered() {
        return codeInput.getText().length() != 0;
    }

    void openFaq() {
        WebViewActivity_.intentBuilder(this).setUrl("http://support.example/m/faq/faqlist/29725").start();
    }

    void submitCode() {
        // Removes a pending auto-submit, so a manual tap does not verify the same code twice.
        timeoutHandler.removeMessages(101); // 예약된 자동 전송 취소
        verifyCode();
        
        String label = getTrackingLabel();
        if (label != null)
            JoyBaseApplication.trackEvent(label + " 인증번호 확인 화면 시작하기 버튼", "Click", "인증 번호 확인 전송", null);
    }

    final String getTrackingLabel() {
        return actionType == 1 ? "폰 번호 가입" :
               actionType == 2 ? "폰 번호 로그인" :
               actionType == 5 ? "폰 번호 이름힌트" : null;
    }
    
    final void verifyCode() {
        // Trimmed before use, so a code with surrounding spaces still works; a blank entry only
        // shows a toast.
        String code = codeInput.getText().toString().trim();

        if (org.apache.commons.lang.StringUtils.isBlank(code)) {
            ToastUtils.show(this, R.string.exception_verification_code_is_empty);
        }
        else if (!busy && canSendRequest()) {
            if (actionType == 5) {
                // The lookup uses signUpForm's phone number, while the auth path below sends
                // verifyForm.
                new NameHintLoadTask(this, this, code, signUpForm.phoneNumber)
                        .setView(submitButton)
                        .start();
            } else {
                verifyForm.otp = code;
                // fillPushInfo runs after otp is set and before the task starts, so the form is
                // complete when it is sent.
                userService.fillPushInfo(verifyForm);

                new PhoneAuthTask(this, this, verifyForm)
                        .setView(submitButton)
                        .start();
            }
        }
    }
    
    /**
     * False with no network; the application then shows the connection-error toast.
     */
    boolean canSendRequest() {
        return app.checkNetworkConnected(this);
    }

    void resendCode() {
        new ResendCodeTask(this, this, signUpForm).start();

        String label = getTrackingLabel();
        if (label != null)
            JoyBaseApplication.trackEvent(label + " 인증번호 확인 화면 재발송 버튼", "Click", "인증 번호 확인 전송", null);
    }
    
    @Override
    public void onBackPressed() {
        // Back is ignored while a request runs; otherwise a confirmation dialog decides whether to
        // leave.
        if (busy)
            return;
        
        JoyAlertDialogFragment dialog = JoyAlertDialogFragment_.builder()
                .setMessageResId(R.string.alert_reset_verify_code).build();
        dialog.setConfirmListener(new PhoneVerifyExitListener(this));
        dialog.show(getSupportFragmentManager(), "AlertResetVerifyCode");
    }

    void showNameHintDialog(List<String> nameHints) {
        String message = getString(R.string.name_hint_last_registered_user,
                org.apache.commons.lang.StringUtils.join(nameHints, ", "));

        JoyAlertDialogFragment dialog = JoyAlertDialogFragment_.builder()
                .setButtonType(JoyCommonDialogFragment.ButtonType.REVERSE)
                .setConfirmTextId(R.string.create_new_account).setCancelTextId(R.string.sign_in)
                .setMessageText(message).build();

        dialog.setConfirmListener(new NameHintCreateNewListener(this));

        dialog.setCancelListener(new NameHintSignInListener(this));

        dialog.show(getSupportFragmentManager(), "NameHintDialog");
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so autofill works only while the screen is
        // visible.
        registerSmsReceiver();
    }
    
    @Override
    public void onStop() {
        super.onStop();
        unregisterSmsReceiver();
    }

    private void registerSmsReceiver() {
        smsReceiver = new SmsReceiver();
        smsReceiver.setSmsListener(new SmsAutoFillListener(this));

        IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // Priority 1000 places this receiver early in the ordered SMS broadcast.
        filter.setPriority(1000);
        registerReceiver(smsReceiver, filter);
    }

    private void unregisterSmsReceiver() {
        // The null check keeps a repeated onStop from unregistering twice, which would throw
        // IllegalArgumentException.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }
}
