/*
 * Drives the registration screens end to end on a simulated device. DeviceShell launches the app,
 * finds views by id or visible text and taps them, while the test server in JoyTestRunner.SERVERS
 * records each SMS so a test can read the code back and deliver it to the phone. existingAccount,
 * submitSignInForm and fillSignUpForm build the usual starting states. Each test ends by checking
 * the top activity, the logged-in flag and the user that AppUserRepository holds for the current
 * user id. The national numbers typed here are looked up on the server with +1 in front, so
 * 2025550123 is found as +12025550123.
 */
package net.daum.android.joy.gui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import net.daum.android.joy.DeviceShell;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.TestAccounts;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.JoyTestRunner;

/** Jobs 5 to 10: the welcome screen, sign-up and sign-in by phone (code by SMS), the name hint, Facebook and Google+. */
@RunWith(JoyTestRunner.class)
public class RegisterJobsTest {

    private final DeviceShell device = new DeviceShell();
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private void tap(String idOrText) {
        // Looks up a view by id or by its visible text and clicks it; every call here passes false
        // as the second argument.
        device.clickOn(device.find(idOrText), false);
    }

    private void type(String id, String text) {
        ((TextView) device.find(id)).setText(text);
        // Settling after setText lets work queued by the text change run before the test's next
        // step reads or taps anything.
        device.settle();
    }

    private String text(String id) {
        // Casts to TextView, so the id must name a TextView or a subclass such as an EditText; any
        // other view throws ClassCastException.
        return ((TextView) device.find(id)).getText().toString();
    }

    private User me() {
        JoyBaseApplication application = JoyBaseApplication.getInstance();
        // Reads the user whose id the application reports as current, so it is only meaningful
        // once a sign-in has finished.
        return AppUserRepository.getInstance(application).getUser(application.getJoyUserId());
    }

    /** An account made on another phone: signed up through the app's repository, then logged out here. */
    private static void existingAccount(String name, String phone) {
        // Logging out after signUp makes the next launch start signed out, so the welcome screen's
        // buttons can be tapped.
        TestAccounts.signUp(name, phone);
        JoyBaseApplication.getInstance().logout();
    }

    /** The phone sign-in form filled in and submitted. */
    private void submitSignInForm(String name, String nationalNumber) {
        device.launch();
        tap("signInByPhoneButton");
        type("nameEditText", name);
        type("phoneNumberEditText", nationalNumber);
        tap("submitButton");
    }

    /** The phone sign-up form filled in, birthday picked on the wheels (month and day steps from January 1st). */
    private void fillSignUpForm(String name, String nationalNumber, int monthSteps, int daySteps) {
        device.launch();
        tap("signUpByPhoneButton");
        assertEquals(UserSignFormActivity_.class, device.top().getClass());
        type("nameEditText", name);
        type("phoneNumberEditText", nationalNumber);
        // Tapping the birthday field opens the wheel picker, and each wheel tap advances one step:
        // monthSteps 2 and daySteps 6 move January 1st to March 7.
        tap("birthdayEditText");
        for (int i = 0; i < monthSteps; i++) {
            tap("monthWheelView");
        }
        for (int i = 0; i < daySteps; i++) {
            tap("dayWheelView");
        }
        tap("confirmButton");
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void job5_welcomeOffersEveryWayIn() {
        assertEquals(WelcomeActivity_.class, device.launch().getClass());
        for (String button : new String[] { "signByFacebookButton", "signByGooglePlusButton", "signUpByPhoneButton", "signInByPhoneButton" }) {
            assertTrue(device.find(button).isShown());
        }
        tap("signInByPhoneButton");
        assertEquals(UserSignFormActivity_.class, device.top().getClass());
        assertEquals(app.getString(R.string.register_sign_in_title), text("titleTextView"));
    }

    @Test
    public void job6_signUpByPhoneWithTheCodeFromTheSms() {
        fillSignUpForm("Kim Joy", "2025550123", 2, 6);
        // Two month steps and six day steps show as "March 7" and are stored on the user as
        // "--03-07", month and day without a year.
        assertEquals("March 7", text("birthdayEditText"));
        tap("agreeServiceCheckBox");
        tap("agreePrivacyCheckBox");
        tap("submitButton");
        assertEquals(PhoneVerifyActivity_.class, device.top().getClass());

        String sms = JoyTestRunner.SERVERS.api.latestSms("+12025550123");
        // Delivering the SMS from SMS_SENDER finishes verification by itself: the test taps
        // nothing more, yet the posting list is already on top.
        device.deliverSms(DeviceShell.SMS_SENDER, sms);

        assertEquals(PostingListActivity_.class, device.top().getClass());
        assertTrue(JoyBaseApplication.getInstance().isLoggedIn());
        User me = me();
        assertEquals("Kim Joy", me.name);
        assertEquals("--03-07", me.birthday);
    }

    @Test
    public void job7_signInByPhoneWithTheTypedCode() {
        existingAccount("Park", "+12025550155");
        submitSignInForm("Park", "2025550155");
        assertEquals(PhoneVerifyActivity_.class, device.top().getClass());

        // Here the code is typed by hand instead of arriving by SMS; latestSmsCode gives only the
        // code from the last message to that number.
        type("verifyCodeEditText", JoyTestRunner.SERVERS.api.latestSmsCode("+12025550155"));
        tap("submitButton");

        assertEquals(PostingListActivity_.class, device.top().getClass());
        assertEquals("Park", me().name);
    }

    @Test
    public void job8_nameHintWhenTheNameDoesNotMatch() {
        existingAccount("Choi", "+12025550156");
        // "Chey" differs from the registered "Choi", so the mismatch message appears, yet its
        // confirm button still leads on to phone verification.
        submitSignInForm("Chey", "2025550156");
        assertEquals(app.getString(R.string.exception_not_matched_name_and_phone), text("messageTextView"));

        tap("confirmButton");
        assertEquals(PhoneVerifyActivity_.class, device.top().getClass());
        device.deliverSms(DeviceShell.SMS_SENDER, JoyTestRunner.SERVERS.api.latestSms("+12025550156"));

        // After verification the screen shows the registered name as a hint instead of signing in,
        // and the test stays logged out.
        assertEquals(app.getString(R.string.name_hint_last_registered_user, "Choi"), text("messageTextView"));
        tap(app.getString(R.string.sign_in));
        assertEquals(UserSignFormActivity_.class, device.top().getClass());
        assertEquals("", text("nameEditText"));
        assertFalse(JoyBaseApplication.getInstance().isLoggedIn());
    }

    @Test
    public void job9_facebookSignUpThenSignIn() {
        // The Facebook birthday "04/09/1991" is read month first and stored without its year as
        // "--04-09".
        com.facebook.Session.setTestUser("100000000000077", "Lee Facebook", "04/09/1991");
        device.launch();
        tap("signByFacebookButton");
        assertEquals(UserSignFormActivity_.class, device.top().getClass());
        assertEquals("Lee Facebook", text("nameEditText"));
        tap("agreeServiceCheckBox");
        tap("agreePrivacyCheckBox");
        tap("submitButton");

        assertEquals(PostingListActivity_.class, device.top().getClass());
        assertEquals("--04-09", me().birthday);

        JoyBaseApplication.getInstance().logout();
        device.launch();
        tap("signByFacebookButton");
        assertEquals(PostingListActivity_.class, device.top().getClass());
        assertEquals("Lee Facebook", me().name);
    }

    @Test
    public void job10_googlePlusSignUpThenSignIn() {
        // This birthday is written year first, "1988-11-23", and is still stored as month and day
        // only, "--11-23".
        com.google.android.gms.plus.a_2.setTestPerson("Han Plus", "1988-11-23", "https://plus.example/han.jpg?sz=50");
        device.launch();
        tap("signByGooglePlusButton");
        assertEquals(UserSignFormActivity_.class, device.top().getClass());
        assertEquals("Han Plus", text("nameEditText"));
        tap("agreeServiceCheckBox");
        tap("agreePrivacyCheckBox");
        tap("submitButton");

        assertEquals(PostingListActivity_.class, device.top().getClass());
        assertEquals("--11-23", me().birthday);

        JoyBaseApplication.getInstance().logout();
        device.launch();
        tap("signByGooglePlusButton");
        assertEquals(PostingListActivity_.class, device.top().getClass());
        assertEquals("Han Plus", me().name);
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void emptyFormShowsTheFormMessage() {
        device.launch();
        tap("signUpByPhoneButton");
        tap("submitButton");

        assertEquals(app.getString(R.string.must_fill_out_the_form), ShadowToast.getTextOfLatestToast());
        assertEquals(UserSignFormActivity_.class, device.top().getClass());
    }

    @Test
    public void termsMustBeAgreedBeforeTheCodeIsSent() {
        // Zero wheel steps keep January 1st; the agreement boxes stay unticked, so submitting
        // stops at the terms check.
        fillSignUpForm("Yoon", "2025550124", 0, 0);
        tap("submitButton");

        assertEquals(app.getString(R.string.exception_should_agree_service_terms_and_conditions), ShadowToast.getTextOfLatestToast());
        // No SMS logged for the number shows the terms check runs before any request that sends a
        // code.
        assertEquals(null, JoyTestRunner.SERVERS.api.latestSms("+12025550124"));
    }

    @Test
    public void unknownPhoneOffersSignUp() {
        submitSignInForm("Nobody", "2025550199");
        assertEquals(app.getString(R.string.exception_not_exist_phone_number), text("messageTextView"));

        // Confirming the unknown number message switches to sign-up: the birthday field appears
        // and the typed name is kept.
        tap("confirmButton");
        assertTrue(device.find("birthdayEditText").isShown());
        assertEquals("Nobody", text("nameEditText"));
    }

    @Test
    public void smsWithoutACodeFillsNothing() {
        fillSignUpForm("Jang", "2025550125", 0, 0);
        tap("agreeServiceCheckBox");
        tap("agreePrivacyCheckBox");
        tap("submitButton");

        // A message from another sender with no code in it leaves the code field empty and the
        // submit button disabled.
        device.deliverSms("+15550199", "See you at 7");
        assertEquals("", text("verifyCodeEditText"));
        assertFalse(device.find("submitButton").isEnabled());
        assertEquals(PhoneVerifyActivity_.class, device.top().getClass());
    }

    @Test
    public void wrongCodeKeepsTheVerifyScreen() {
        fillSignUpForm("Lim", "2025550126", 0, 0);
        tap("agreeServiceCheckBox");
        tap("agreePrivacyCheckBox");
        tap("submitButton");

        // "0000" is not the code the server sent, so the verify screen stays and the user remains
        // signed out.
        type("verifyCodeEditText", "0000");
        tap("submitButton");

        assertEquals(PhoneVerifyActivity_.class, device.top().getClass());
        assertEquals("The verification code is not correct.", ShadowToast.getTextOfLatestToast());
        assertFalse(JoyBaseApplication.getInstance().isLoggedIn());
    }

    @Test
    public void resendSendsAnotherSmsWhoseCodeSignsIn() {
        existingAccount("Seo", "+12025550157");
        submitSignInForm("Seo", "2025550157");
        int sent = JoyTestRunner.SERVERS.api.smsLog().size();

        tap("retryButton");

        assertEquals(app.getString(R.string.resend_phone_verification_code), ShadowToast.getTextOfLatestToast());
        assertEquals(sent + 1, JoyTestRunner.SERVERS.api.smsLog().size());
        device.deliverSms(DeviceShell.SMS_SENDER, JoyTestRunner.SERVERS.api.latestSms("+12025550157"));
        assertEquals(PostingListActivity_.class, device.top().getClass());
    }

    @Test
    public void signUpWithARegisteredPhoneSignsIn() {
        existingAccount("Kang", "+12025550158");
        // Signing up with a number that already has an account still goes through verification and
        // ends signed in as that account, keeping its name.
        fillSignUpForm("Kang", "2025550158", 0, 0);
        tap("agreeServiceCheckBox");
        tap("agreePrivacyCheckBox");
        tap("submitButton");
        assertEquals(PhoneVerifyActivity_.class, device.top().getClass());

        device.deliverSms(DeviceShell.SMS_SENDER, JoyTestRunner.SERVERS.api.latestSms("+12025550158"));

        assertEquals(PostingListActivity_.class, device.top().getClass());
        assertEquals("Kang", me().name);
    }
}
