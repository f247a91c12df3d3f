/*
 * Robolectric tests under JoyTestRunner that pin down group-name validation, posting summaries,
 * date text, passcode storage and checking, and that login settings written through one API are
 * read back through another. Each test uses the application instance taken when the test object is
 * created.
 */
package net.daum.android.joy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Date;

import net.daum.android.joy.gui.AppPostingSummaryFormatter;
import net.daum.android.joy.model.Link;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.Validator_;
import net.daum.android.joy.model.write.GroupForWrite;
import net.daum.android.joy.passcode.CompatPasscodeLock;
import net.daum.android.joy.utils.DateTextUtils;
import net.daum.android.joy.utils.JoyPreferences;
import net.daum.android.joy.utils.JoyPreferences_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.JoyTestRunner;

/** The rules that the jobs rest on: validation, formatting, the passcode and the stored settings. */
@RunWith(JoyTestRunner.class)
public class CoreRulesTest {

    private final JoyBaseApplication application = JoyBaseApplication.getInstance();

    private static GroupForWrite group(String name) {
        GroupForWrite group = new GroupForWrite();
        group.name = name;
        return group;
    }

    /**
     * A name of 1 to 40 characters passes; the empty name and a 41-character name give errors, and
     * the Validator_ path also shows a toast when it fails.
     */
    @Test
    public void groupNameMustHaveOneToFortyCharacters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(Validator_.getInstance_(activity).validate(activity, group("Family")));
        assertFalse(group("").validate().getErrors().isEmpty());
        assertFalse(group("12345678901234567890123456789012345678901").validate().getErrors().isEmpty());

        assertFalse(Validator_.getInstance_(activity).validate(activity, group("")));
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }

    /**
     * With a link attached, the URL is cut from the first non-blank line and the rest trimmed to
     * "see"; without one, long text is shortened to at most 18 characters, keeping its start.
     */
    @Test
    public void summaryTakesTheFirstTextLineWithoutItsLinkAndShortensIt() {
        AppPostingSummaryFormatter formatter = AppPostingSummaryFormatter.getInstance(application);
        Posting posting = new Posting();
        posting.contents = "\n  see http://example.org/page  \nsecond line";
        posting.link = new Link();
        assertEquals("see", formatter.getSummary(posting));

        posting.link = null;
        posting.contents = "a line that is longer than eighteen characters";
        assertTrue(formatter.getSummary(posting).length() <= 18);
        assertTrue(formatter.getSummary(posting).startsWith("a line that"));
    }

    /**
     * DateTextUtils is initialized with the application first; the current time reads as the
     * just-now string, null as empty text, and a date shows its year only when that year is not
     * the current one.
     */
    @Test
    public void datesReadAsJustNowOrWithTheYearOnlyWhenItDiffers() {
        DateTextUtils.init(application);
        assertEquals(application.getString(R.string.just_now_past), DateTextUtils.getRelativeTimeText(new Date()).toString());
        assertEquals("", DateTextUtils.getRelativeTimeText(null).toString());
        // Formatting in UTC keeps the expected "2014" and "Mar 5" independent of the device's time
        // zone.
        String earlier = DateTextUtils.getDateTextInZone(new Date(1393977600000L), "UTC");
        assertTrue(earlier, earlier.contains("2014") && earlier.contains("Mar 5"));
        String now = DateTextUtils.getDateTextInZone(new Date(), "UTC");
        assertFalse(now, now.contains(DateTextUtils.getYear(new Date())));
    }

    /**
     * Setting a passcode stores a value prefixed "pbkdf2$" without the plain digits, and
     * checkPasscode checks input against that stored form.
     */
    @Test
    public void passcodeIsStoredHashedAndChecked() {
        CompatPasscodeLock lock = CompatPasscodeLock.create(application);
        JoyPreferences preferences = new JoyPreferences(application);

        lock.setPasscode("1234");
        String stored = preferences.getAppPasscodeLock().get();
        assertTrue(stored, stored.startsWith("pbkdf2$"));
        assertFalse(stored.contains("1234"));
        assertTrue(lock.isEnabled());
        assertTrue(lock.checkPasscode("1234"));
        assertFalse(lock.checkPasscode("4321"));

        // A plain value put straight into the preference is still accepted, and after the check
        // the stored value carries the "pbkdf2$" prefix.
        preferences.getAppPasscodeLock().put("5555");
        assertTrue(lock.checkPasscode("5555"));
        assertTrue(preferences.getAppPasscodeLock().get().startsWith("pbkdf2$"));

        lock.setPasscode(null);
        assertFalse(lock.isEnabled());
    }

    /**
     * A user id written through JoyPreferences_ plus a saved refresh token make the application
     * report that user as logged in; logout resets the id to an empty string.
     */
    @Test
    public void settingsAreReadUnderTheNamesTheyAreWritten() {
        new JoyPreferences_(application).getUserId().put("7");
        application.saveRefreshToken("token");
        assertEquals("7", application.getJoyUserId());
        assertTrue(application.isLoggedIn());

        application.logout();
        assertFalse(application.isLoggedIn());
        assertEquals("", new JoyPreferences_(application).getUserId().get());
    }

    @Test
    public void lettersAfterTheLastHangulSyllableAreMatchedUnchanged() {
        // U+D7B0, an old Hangul vowel beyond '힣': no syllable to split
        assertEquals('\ud7b0', net.daum.android.joy.utils.HangulJamo.decomposeText("\ud7b0").get(0)[0]);
    }
}
