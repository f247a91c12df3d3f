/*
 * Drives the settings screens on a simulated device. Each test signs up an account and creates a
 * group through TestAccounts, launches the app, opens the left menu and the settings button, then
 * taps its way to one feature. Results are checked on the top activity and its views, on the
 * values stored in JoyPreferences, and on server state reached through AppUserRepository and the
 * static test servers. The field me is filled by openHome and read by myProfile and the token
 * checks, so those need openHome or an explicit signUp first. Passcodes are entered one keypad
 * button at a time, and leaving the app is simulated with the home key.
 */
package net.daum.android.joy.gui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import net.daum.android.joy.DeviceShell;
import net.daum.android.joy.GroupThemePreferences;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.StyleIds;
import net.daum.android.joy.TestAccounts;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.gui.OpenSourceLicenseActivity_;
import net.daum.android.joy.gui.WebViewActivity_;
import net.daum.android.joy.gui.multimedia.MediaStorePickerActivity;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.gui.register.WelcomeActivity_;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.User;
import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.passcode.ApplicationPasscodeController;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.mf.common.BuildSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.JoyTestRunner;

/** Jobs 58 to 65 (settings, profile, passcode, display, theme, version, help) and 12, 13 reached from settings. */
@RunWith(JoyTestRunner.class)
public class SettingsJobsTest {

    private final DeviceShell device = new DeviceShell();
    private Context app;
    /**
     * Token of the account made for the current test; set by openHome or directly in job61, and
     * its id keys the profile lookups.
     */
    private UserToken me;

    @Before
    public void appInFront() {
        app = RuntimeEnvironment.getApplication();
    }

    private void openSettings(String name, String phone) {
        openHome(name, phone);
        device.clickOn(device.find("settingImageButton"), false);
    }

    private void openHome(String name, String phone) {
        // The account and a group exist before launch, so the app starts signed in with a group to
        // show.
        me = TestAccounts.signUp(name, phone);
        TestAccounts.createGroup("Hiking club");
        device.launch();
        device.clickOn(device.find("leftSlidingButton"), false);
    }

    private void tap(String idOrText) {
        device.clickOn(device.find(idOrText), false);
    }

    /**
     * Sets the text straight on the view without a click or settle; the screen acts on it when a
     * later tap such as saveButton runs.
     */
    private void type(String id, String text) {
        ((TextView) device.find(id)).setText(text);
    }

    private void enterCode(String code) {
        // Each digit is a tap on the keypad button whose id ends in it, so "2580" taps
        // keypadButton2, keypadButton5, keypadButton8 and keypadButton0.
        for (char digit : code.toCharArray()) {
            tap("keypadButton" + digit);
        }
    }

    /** Turns the passcode lock on with 2580, picks the timeout item (null: the default one) and goes back to settings. */
    private void setPasscode(String timeoutItem) {
        tap("setPasscodeLockMenu");
        tap("usePasscodeMenu");
        // The first entry sets the code and the second confirms it; matching entries return to the
        // passcode settings screen.
        enterCode("2580");
        enterCode("2580");
        if (timeoutItem != null) {
            tap(timeoutItem);
        }
        device.back();
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private User myProfile() {
        // Needs me to be set; reads the profile for that user id through the app's repository.
        return AppUserRepository.getInstance(app).getUser(me.id);
    }

    private JoyPreferences prefs() {
        return new JoyPreferences(app);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void job58_settingsOpenFromTheHomeScreen() {
        openSettings("Mina", "+821044440001");

        assertEquals(AppMainSettingsActivity_.class, device.top().getClass());
        assertEquals(app.getString(R.string.on), text("appNotify"));
        assertEquals(app.getString(R.string.off), text("useAppLockButton"));
    }

    @Test
    public void job62_profileEditSavesNicknameStatusAndBirthday() {
        openSettings("Mina", "+821044440002");
        tap("settings_profile_menu");
        assertEquals(ProfileEditActivity_.class, device.top().getClass());
        assertEquals("Mina", text("nameTextView"));

        type("nicknameEditText", "Minnie");
        type("statusMessageEditText", "On a hike");
        tap("birthdayEditText");
        // The birthday field opens a dialog; confirming it without turning the wheels still saves
        // a birthday, asserted below as "--05-01".
        assertNotNull(device.shownDialog());
        tap("confirmButton");
        tap("saveButton");

        assertEquals(AppMainSettingsActivity_.class, device.top().getClass());
        User saved = myProfile();
        assertEquals("Minnie", saved.nickname);
        assertEquals("On a hike", saved.statusMessage);
        assertEquals("--05-01", saved.birthday);

        device.back(); // the home's left menu reads the new nickname
        tap("leftSlidingButton");
        assertEquals("Minnie", text("myNameTextView"));
    }

    @Test
    public void job59_passcodeSetChangeAndTurnOff() {
        openSettings("Jun", "+821044440003");
        tap("setPasscodeLockMenu");
        assertEquals(PasscodeSettingsActivity_.class, device.top().getClass());

        tap("usePasscodeMenu");
        assertEquals(PasscodeManageActivity_.class, device.top().getClass());
        enterCode("1234");
        // After the first four digits the title switches to the verify prompt, so the same code
        // must be entered a second time.
        assertEquals(app.getString(R.string.verify_passcode_title), text("passcodeTitleTextView"));
        enterCode("1234");
        assertEquals(PasscodeSettingsActivity_.class, device.top().getClass());
        assertTrue(((CheckBox) device.find("usePasscodeCheckBox")).isChecked());
        // The stored lock value begins with "pbkdf2$", so it is not the plain "1234".
        assertTrue(prefs().getAppPasscodeLock().get().startsWith("pbkdf2$"));

        tap("passcodeTimeoutItem3");
        // The third timeout item stores 300 in the passcode timeout preference.
        assertEquals(300, (int) prefs().getPasscodeTimeout().get());

        tap("changePasscodeMenu");
        // Changing takes three entries: the current code, then the new one twice.
        enterCode("1234");
        enterCode("5678");
        enterCode("5678");
        assertEquals(PasscodeSettingsActivity_.class, device.top().getClass());
        assertTrue(ApplicationPasscodeController.getInstance(app).checkPasscode("5678"));

        tap("usePasscodeMenu");
        // Tapping the use menu while the lock is on asks for the current code once, then turns the
        // lock off and removes the stored value.
        enterCode("5678");
        assertEquals(PasscodeSettingsActivity_.class, device.top().getClass());
        assertFalse(((CheckBox) device.find("usePasscodeCheckBox")).isChecked());
        assertFalse(prefs().getAppPasscodeLock().exists());

        device.back();
        assertEquals(app.getString(R.string.off), text("useAppLockButton"));
    }

    @Test
    public void job59_passcodeAskedWhenTheAppComesBackAfterTheTimeout() {
        openSettings("Sora", "+821044440004");
        setPasscode("passcodeTimeoutItem1");

        // With the first timeout item, coming straight back already brings up the unlock screen
        // before anything else.
        leaveAndComeBack();
        assertEquals(PasscodeUnlockActivity_.class, device.top().getClass());
        enterCode("1111");
        // The help text differs between the first wrong entry and later ones; the right code then
        // returns to the screen that was on top before leaving.
        assertEquals(app.getString(R.string.wrong_passcode_first_time_warning), text("passcodeHelpTextView"));
        enterCode("1111");
        assertEquals(app.getString(R.string.wrong_passcode_many_times_warning), text("passcodeHelpTextView"));
        enterCode("2580");
        assertEquals(AppMainSettingsActivity_.class, device.top().getClass());
    }

    @Test
    public void job60_displayOptionsAreStored() {
        openSettings("Hana", "+821044440005");
        tap("settings_image_quality_menu");

        assertTrue(((CheckBox) device.find("imageQualityOnCheckBox")).isChecked());
        assertTrue(prefs().useLowImageQuality().get());
    }

    /**
     * Runs under the ko locale qualifier, where the settings screen offers the three lab menus
     * tapped here.
     */
    @Test
    @Config(qualifiers = "ko")
    public void job60_koreanOnlyOptionsAreStored() {
        openSettings("Hana", "+821044440018");
        tap("labImageViewerUseOriginalMenu");
        tap("labKaKaoThemeMenu");
        tap("labUseGroupNameSortingMenu");

        assertTrue(((CheckBox) device.find("labImageViewerUseOriginalCheckBox")).isChecked());
        assertTrue(prefs().getUseOriginalOnPhotoViewer().get());
        assertTrue(prefs().useKakaoTheme().get());
        assertTrue(prefs().getUseGroupNameSorting().get());
    }

    @Test
    public void job60_systemFontRestartsTheApp() {
        openHome("Yuna", "+821044440006");
        // The old home is kept so the test can check that the top activity afterwards is a
        // different instance of the same class.
        Activity home = device.top();
        tap("settingImageButton");
        tap("settings_use_system_font_menu");

        assertTrue(prefs().useSystemFont().get());
        assertEquals(PostingListActivity_.class, device.top().getClass());
        assertTrue(home != device.top());
        tap("leftSlidingButton"); // the closed screen's dialog went with it: the new home takes the taps
        tap("settingImageButton");
        assertTrue(((CheckBox) device.find("useSystemFontOnCheckBox")).isChecked());
    }

    @Test
    public void job61_groupColourBecomesTheAppTheme() {
        me = TestAccounts.signUp("Bora", "+821044440007");
        Group group = TestAccounts.createGroup("Blue team");
        // The colour is stored for the group before launch; the app turns "Blue" into the theme
        // name "AppThemeBlue".
        new GroupThemePreferences(app).getThemeForGroup(group.id).put("Blue");

        device.launch();
        device.clickOn(device.find("leftSlidingButton"), false);
        device.clickOn(device.find("settingImageButton"), false);

        assertEquals("AppThemeBlue", prefs().getCurrentTheme().get());
        assertEquals(R.style.AppThemeBlue, JoyBaseApplication.getInstance().getThemeResId());
        // The theme is checked three ways: the stored name, the application's resource id and the
        // id the top activity was given.
        assertEquals(R.style.AppThemeBlue, (int) shadowOf(device.top()).callGetThemeResId());
    }

    @Test
    public void job63_versionScreenShowsTheServersVersionAndLegalPages() {
        // serverStatus belongs to the static test server, so the finally block removes the
        // property whatever the outcome, leaving later tests with the default version.
        JoyTestRunner.SERVERS.api.serverStatus.addProperty("maximumVersion", "9.9.9");
        try {
            openSettings("Dami", "+821044440008");
            tap("settings_version_menu");
            assertEquals(AppVersionViewActivity_.class, device.top().getClass());
            // With maximumVersion set to 9.9.9 the update button is enabled; the next test shows
            // it disabled when the property is absent.
            assertTrue(text("appNewVersionTextView").contains("9.9.9"));
            assertTrue(device.find("appUpdateButton").isEnabled());

            tap("infoItemMenu");
            assertEquals(WebViewActivity_.class, device.top().getClass());
            assertEquals("http://app.example/stipulations/v1/", loadedUrl());
            device.back();

            tap("licenseItemMenu");
            assertEquals(OpenSourceLicenseActivity_.class, device.top().getClass());
            assertTrue(text("licenseTextView").length() > 0);
        } finally {
            JoyTestRunner.SERVERS.api.serverStatus.remove("maximumVersion");
        }
    }

    @Test
    public void job63_versionScreenShowsTheAppsOwnVersionAsTheLatestByDefault() {
        openSettings("Yuna", "+821044440019");
        tap("settings_version_menu");
        // Without maximumVersion the screen prints the label, a space and the app's own version
        // name.
        assertEquals(app.getString(R.string.setting_new_version_text) + " " + JoyBaseApplication.getInstance().getAppVersionName(), text("appNewVersionTextView"));
        assertFalse(device.find("appUpdateButton").isEnabled());
    }

    @Test
    public void job64_helpPagesOpenInTheWebView() {
        openSettings("Nari", "+821044440009");
        tap("settings_service_faq_menu");

        assertEquals(WebViewActivity_.class, device.top().getClass());
        assertEquals("http://support.example/m/faq/site/358", loadedUrl());
    }

    @Test
    public void job13_deleteAccountAfterAgreeing() {
        openSettings("Eun", "+821044440010");
        tap("delete_account_menu");
        assertEquals(WithdrawServiceActivity_.class, device.top().getClass());
        // The withdraw button starts disabled; tapping the confirmation text enables it.
        assertFalse(device.find("confirmButton").isEnabled());

        tap("confirmTextView");
        tap("confirmButton");
        assertNotNull(device.shownDialog());
        // This second tap hits the confirm button of the dialog just shown, which performs the
        // deletion.
        tap("confirmButton");

        assertEquals(app.getString(R.string.account_was_deleted_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(JoyBaseApplication.getInstance().isLoggedIn());
        assertEquals(WelcomeActivity_.class, device.top().getClass());
        try {
            // The server must now reject a token refresh for the deleted account; reaching fail
            // means the call returned normally.
            AppUserRepository.getInstance(app).refreshToken(me);
            fail("the server still knows the deleted account");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void job12_65_logOutFromTheDeveloperMenu() {
        // The debug build setting is set before openSettings so the settings screen is built with
        // the developer logout menu.
        BuildSettings.getInstance().setBuildSettingType(BuildSettings.BUILD_SETTINGS_TYPE_DEBUG);
        openSettings("Seo", "+821044440011");
        assertTrue(device.find("developerLogoutMenu").isShown());

        tap("developerLogoutMenu");
        tap(app.getString(android.R.string.ok));

        assertFalse(JoyBaseApplication.getInstance().isLoggedIn());
        assertEquals(WelcomeActivity_.class, device.top().getClass());
        try {
            AppUserRepository.getInstance(app).refreshToken(me);
            fail("the server still takes the signed-out login");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void job12_backFromTheWelcomeScreenAfterLogOutLeavesTheApp() {
        BuildSettings.getInstance().setBuildSettingType(BuildSettings.BUILD_SETTINGS_TYPE_DEBUG);
        openSettings("Seo", "+821044440020");
        tap("developerLogoutMenu");
        tap(app.getString(android.R.string.ok));

        device.back();
        assertEquals(null, device.top());
    }

    @Test
    public void job62_profilePhotoIsPickedCroppedAndUploaded() throws Exception {
        // The photo is put in the gallery before the app starts, so the picker lists it as its
        // first grid item.
        device.putInGallery(takePhoto("hike.jpg"));
        openSettings("Mina", "+821044440017");
        tap("settings_profile_menu");

        tap("editProfileImageButton");
        assertEquals(MediaStorePickerActivity.class, device.top().getClass());
        tap("grid_item_photoImage1");
        assertNotNull(device.find("cropImageView"));
        tap("confirmButton");
        tap("saveButton");

        assertEquals(AppMainSettingsActivity_.class, device.top().getClass());
        String image = myProfile().getImage();
        assertTrue(image, image.startsWith(JoyTestRunner.SERVERS.image.baseUrl() + "/joy/image/"));
        // The last path segment of the image URL is the key the upload server stored the bytes
        // under; for ".../joy/image/abc" it looks up "abc".
        assertNotNull(JoyTestRunner.SERVERS.upload.bytes(image.substring(image.lastIndexOf('/') + 1)));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void tooLongStatusMessageShowsTheValidatorMessage() {
        openSettings("Mina", "+821044440012");
        tap("settings_profile_menu");
        // The message is longer than the validator allows, so saving shows a toast, the screen
        // stays, and the profile keeps no status message.
        type("statusMessageEditText", "0123456789012345678901234567890123456789-too long");
        tap("saveButton");

        assertEquals(ProfileEditActivity_.class, device.top().getClass());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(null, myProfile().statusMessage);
    }

    @Test
    public void everyAppThemeNameResolvesToItsBuiltStyle() throws Exception {
        // getFields gives the public fields of StyleIds; each one starting with "AppTheme" must
        // hold the same id as the R.style field of that name.
        for (java.lang.reflect.Field field : StyleIds.class.getFields()) {
            if (field.getName().startsWith("AppTheme")) {
                // getInt(null) reads a static field; getField throws NoSuchFieldException when
                // R.style has no style of that name, which fails the test.
                assertEquals(field.getName(), R.style.class.getField(field.getName()).getInt(null), field.getInt(null));
            }
        }
    }

    @Test
    public void passcodesThatDoNotMatchAreAskedAgain() {
        openSettings("Jun", "+821044440013");
        tap("setPasscodeLockMenu");
        tap("usePasscodeMenu");
        enterCode("1234");
        // Two different codes leave the manage screen open with a warning, and nothing is stored.
        enterCode("4321");

        assertEquals(PasscodeManageActivity_.class, device.top().getClass());
        assertEquals(app.getString(R.string.passcode_not_same_warning), text("passcodeHelpTextView"));
        assertFalse(prefs().getAppPasscodeLock().exists());
    }

    @Test
    public void noLockWhenTheAppComesBackBeforeTheTimeout() {
        openSettings("Sora", "+821044440014");
        // With the fifth timeout item, leaving and coming back at once brings no unlock screen.
        setPasscode("passcodeTimeoutItem5");

        leaveAndComeBack();
        assertEquals(AppMainSettingsActivity_.class, device.top().getClass());
    }

    @Test
    public void noLockInsideTheAppOnceItCameBackBeforeTheTimeout() {
        openSettings("Sora", "+821044440021");
        setPasscode("passcodeTimeoutItem2");

        leaveAndComeBack();
        // Backdating the lost-focus time after the return checks that opening another screen
        // inside the app does not bring up the unlock screen.
        prefs().getLostFocusTime().put(System.currentTimeMillis() - 65000); // the minute since the leave passes in the app
        tap("settings_version_menu");
        assertEquals(AppVersionViewActivity_.class, device.top().getClass());
    }

    @Test
    public void backOnTheUnlockScreenLeavesTheAppLocked() {
        openSettings("Sora", "+821044440015");
        setPasscode(null);

        leaveAndComeBack();
        assertEquals(PasscodeUnlockActivity_.class, device.top().getClass());
        // Back on the unlock screen does not get into the app; the next return shows the unlock
        // screen again.
        device.back();
        leaveAndComeBack();
        assertEquals(PasscodeUnlockActivity_.class, device.top().getClass());
    }

    @Test
    public void withdrawButtonNeedsTheAgreement() {
        openSettings("Eun", "+821044440016");
        tap("delete_account_menu");
        tap("confirmButton");

        // Without the agreement tick the confirm tap shows no dialog, and the account stays signed
        // in.
        assertEquals(null, device.shownDialog());
        assertTrue(JoyBaseApplication.getInstance().isLoggedIn());
    }

    // ---------------------------------------------------------------- device

    /** The home key, then back to the app with its launcher icon: the top screen stops with the app in the background, then comes back. */
    private void leaveAndComeBack() {
        device.home();
        device.launch();
    }

    private String loadedUrl() {
        WebView web = findWebView(device.top().getWindow().getDecorView());
        // Returns null when the top screen has no WebView, so a URL assertion then fails on null
        // instead of throwing.
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Depth-first search in child order; returns the first WebView met, or null when the tree has
     * none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A photo taken with the device's camera, as a JPEG file. */
    private String takePhoto(String name) throws Exception {
        // Written to the app's external files directory under the given name, replacing any file
        // already there.
        File photo = new File(app.getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        FileOutputStream out = new FileOutputStream(photo);
        try {
            // JPEG at quality 90; the finally block closes the stream even when compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return photo.getPath();
    }
}
