/*
 * Tests the invite dialog on a group's home and each channel it offers, then accepting and
 * rejecting an invitation link as a second user. Most tests sign up, create a group and open the
 * dialog through openInviteDialog, then tap one of its rows. Channels handled by another app are
 * checked through the intent the app starts, which tapForOtherApp waits for. Server-side channels
 * are checked in the API replacement's SMS and Facebook invitation logs, measured against their
 * size before the action because those logs are shared by all tests. Every expected message is
 * compared with the link the group repository returns for the group at the time of the assertion.
 */
package net.daum.android.joy.gui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import net.daum.android.joy.DeviceShell;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.TestAccounts;
import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.model.Group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import com.facebook.Session;
import com.google.gson.JsonObject;

import server.ApiServer;
import server.JoyTestRunner;

/** Jobs 11 and 48 to 52: the invite dialog and each way it invites, and accepting or rejecting an invitation. */
@RunWith(JoyTestRunner.class)
public class InviteJobsTest {

    private final DeviceShell device = new DeviceShell();

    /**
     * Looked up on each call, so it always acts as whichever user signed up last.
     */
    private static GroupRepository groups() {
        return AppGroupRepository.getInstance(JoyBaseApplication.getInstance());
    }

    /**
     * Order matters: signUp saves the login that createGroup and the launch use, and a logged-in
     * launch opens the group's posting list, where the invite button is.
     */
    private Group openInviteDialog(String name, String phone) {
        TestAccounts.signUp(name, phone);
        Group group = TestAccounts.createGroup("Hiking club");
        device.launch();
        device.clickOn(device.find("inviteButton"), false);
        assertNotNull(device.find("inviteTypeListView"));
        return group;
    }

    /** Taps a row of the dialog and waits for the intent the app hands to another app. */
    private Intent tapForOtherApp(String text) throws InterruptedException {
        // The text may sit in a child view of a row, so the loop climbs parents until the one
        // above is the AdapterView; that view is the row to click.
        View item = device.find(text);
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        int position = list.getPositionForView(item);
        // Clicks through the list's own item click path with the row's position and id, as a tap
        // on the row would.
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        Application app = RuntimeEnvironment.getApplication();
        // Polls up to 300 times: idling the main looper runs anything posted to it, and the 20 ms
        // sleep allows for work that is not on that looper, about six seconds of waiting plus
        // idling.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        // The return after fail only satisfies the compiler, since fail throws.
        fail("no intent for another app");
        return null;
    }

    private static String link(Group group) {
        // Asks the repository for the group's invitation, so each comparison uses the link the
        // server gives now, not one captured earlier.
        return groups().getGroupInvitation(group.id).url;
    }

    @Test
    public void inviteBySmsAppPrefillsTheInvitation() throws Exception {
        Group group = openInviteDialog("Mina", "+821044440001");

        Intent sms = tapForOtherApp("SMS");

        // The SMS row starts a VIEW intent with an sms: URI and fills the sms_body extra with a
        // text that contains the link.
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms", sms.getData().getScheme());
        assertTrue(sms.getStringExtra("sms_body").contains(link(group)));
    }

    @Test
    public void inviteByAMessengerAppSendsTheTextToItsPackage() throws Exception {
        ComponentName line = new ComponentName("jp.naver.line.android", "jp.naver.line.android.SendActivity");
        // Registers the messenger's activity with an ACTION_SEND text/plain filter before the
        // dialog opens, so the app finds the package installed and addresses the send intent to
        // that component.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(line);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        packages.addIntentFilterForActivity(line, filter);
        Group group = openInviteDialog("Jun", "+821044440002");

        Intent send = tapForOtherApp("LINE");

        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(line, send.getComponent());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link(group)));
    }

    @Test
    public void inviteByKakaoTalkSendsAKakaoLink() {
        Group group = openInviteDialog("Kyung", "+821044440013");

        device.clickOn(device.find("KakaoTalk"), false);

        // The message read back is URI-encoded, so it is decoded before looking for the group's
        // link.
        assertTrue(Uri.decode(com.kakao.a_2.getLastMessage()).contains(link(group)));
    }

    @Test
    public void inviteThroughAChosenAppOpensTheChooser() throws Exception {
        Group group = openInviteDialog("Sora", "+821044440003");

        Intent chooser = tapForOtherApp("Choose an app");

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, and that inner intent carries
        // the link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link(group)));
    }

    @Test
    public void aMessengerAppThatIsNotInstalledShowsTheAppsMessage() {
        openInviteDialog("Yuna", "+821044440004");

        // No activity for this app is registered in the package manager, so the app shows the
        // not-installed message as a toast.
        device.clickOn(device.find("WhatsApp"), false);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.exception_app_is_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyTheInvitationLink() {
        Group group = openInviteDialog("Hana", "+821044440005");

        device.clickOn(device.find("Link"), false);
        // The Link row shows the link first; only the confirm button copies it, which the
        // clipboard check then reads from the first clip item.
        assertEquals(link(group), ((TextView) device.find("linkTextView")).getText().toString());
        device.clickOn(device.find("confirmButton"), false);

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(link(group)));
    }

    @Test
    public void inviteByPhoneNumberSendsAnSms() {
        Group group = openInviteDialog("Minho", "+821044440006");
        // The SMS log lives on the shared server, so the test counts entries made after this point
        // instead of expecting an empty log.
        int before = JoyTestRunner.SERVERS.api.smsLog().size();

        device.clickOn(device.find("Phone number"), false);
        assertEquals(InviteByPhoneNumberActivity_.class, device.top().getClass());
        ((EditText) device.find("inviteByPhoneNumberEditText")).setText("2015550123");
        device.clickOn(device.find("submitButton"), false);

        List<ApiServer.Sms> log = JoyTestRunner.SERVERS.api.smsLog();
        assertEquals(before + 1, log.size());
        ApiServer.Sms sent = log.get(log.size() - 1);
        // Only the ending is checked because the number is typed without the +82 form; the phone
        // is passed as the assertion message to show what was stored.
        assertTrue(sent.phone, sent.phone.endsWith("2015550123"));
        assertTrue(sent.text.contains(link(group)));
    }

    @Test
    public void aPhoneNumberThatCannotBeRightShowsTheCodesMessage() {
        openInviteDialog("Dami", "+821044440007");
        int before = JoyTestRunner.SERVERS.api.smsLog().size();

        device.clickOn(device.find("Phone number"), false);
        ((EditText) device.find("inviteByPhoneNumberEditText")).setText("#");
        device.clickOn(device.find("submitButton"), false);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.exception_phone_number_is_wrong_format), ShadowToast.getTextOfLatestToast());
        assertEquals(before, JoyTestRunner.SERVERS.api.smsLog().size());
    }

    @Test
    public void inviteFromContactsSendsAnSmsToEachChosenOne() {
        // Contacts are added before the dialog opens; only Aram Lee is picked, so the other number
        // must get no SMS, which latestSms reports as null.
        device.addContact("Aram Lee", "+821055556666");
        device.addContact("Bomi Park", "+821077778888");
        Group group = openInviteDialog("Nari", "+821044440008");

        device.clickOn(device.find("My contacts"), false);
        assertEquals(InviteByContactActivity_.class, device.top().getClass());
        device.clickOn(device.find("Aram Lee"), false);
        device.clickOn(device.find("sendInvitationButton"), false);

        assertTrue(JoyTestRunner.SERVERS.api.latestSms("+821055556666").contains(link(group)));
        assertNull(JoyTestRunner.SERVERS.api.latestSms("+821077778888"));
    }

    @Test
    public void inviteFacebookFriends() {
        // The Facebook friends list is set before the screen loads; fb-501 and fb-502 are the ids
        // the invitation is checked against.
        Session.setTestFriends(Arrays.asList(Session.user("fb-501", "Kim Facebook", "01/02/1990"), Session.user("fb-502", "Lee Facebook", "03/04/1991")));
        TestAccounts.signUp("Yeri", "+821044440010");
        Group group = TestAccounts.createGroup("Hiking club");
        // The app is launched first so the group's home is running beneath the Facebook screen,
        // which is then started directly with the group id as its extra.
        device.launch();
        int before = JoyTestRunner.SERVERS.api.facebookInvitations().size();

        device.start(new Intent(RuntimeEnvironment.getApplication(), InviteByFacebookActivity_.class).putExtra("groupId", group.id));
        device.clickOn(device.find("Kim Facebook"), false);
        device.clickOn(device.find(RuntimeEnvironment.getApplication().getString(R.string.facebook_invitation_send)), false);

        List<JsonObject> sent = JoyTestRunner.SERVERS.api.facebookInvitations();
        // Exactly one new invitation must reach the server, naming the group and the picked friend
        // only.
        assertEquals(before + 1, sent.size());
        JsonObject invitation = sent.get(sent.size() - 1);
        assertEquals(group.id, invitation.get("groupId").getAsString());
        assertTrue(invitation.toString().contains("fb-501"));
        assertFalse(invitation.toString().contains("fb-502"));
    }

    @Test
    public void acceptAnInvitationByItsLinkAndJoinTheGroup() {
        TestAccounts.signUp("Seho", "+821044440011");
        Group group = TestAccounts.createGroup("Hiking club");
        String link = link(group);
        // The second signUp replaces the saved login, so the invitation is opened by a different
        // user who already has a group of her own.
        TestAccounts.signUp("Bora", "+821044440111");
        TestAccounts.createGroup("Own group");

        device.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        assertEquals(AcceptInvitationActivity_.class, device.top().getClass());
        device.clickOn(device.find("acceptButton"), false);

        assertEquals(PostingListActivity_.class, device.top().getClass());
        assertEquals("Hiking club", ((TextView) device.find("titleTextView")).getText().toString());
        // After accepting, the joined group becomes the shown one, and the server now lists both
        // users as members.
        assertEquals(2, groups().getGroup(group.id).members.size());
    }

    @Test
    public void aNewMemberWithNoGroupYetPostsInTheGroupSheJoined() {
        TestAccounts.signUp("Mina", "+821044440014");
        // The link is made while the first user is logged in; Mira signs up afterwards and creates
        // no group of her own.
        String link = link(TestAccounts.createGroup("Park Family"));
        TestAccounts.signUp("Mira", "+821044440114");
        device.launch(); // her home with no group stays beneath the group's home
        device.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        device.clickOn(device.find("acceptButton"), false);

        // Writing from the joined group checks that the new member's posting goes into that group
        // and shows up on its list.
        device.clickOn(device.find("writeMenuButton"), false);
        device.clickOn(device.find("Write"), false);
        ((EditText) device.find("contentsEditText")).setText("Hello family");
        device.clickOn(device.find("sendButton"), false);

        assertEquals("Park Family", ((TextView) device.find("titleTextView")).getText().toString());
        assertTrue(device.find("Hello family").isShown());
    }

    @Test
    public void rejectAnInvitation() {
        TestAccounts.signUp("Hyun", "+821044440012");
        Group group = TestAccounts.createGroup("Hiking club");
        String link = link(group);
        TestAccounts.signUp("Bora", "+821044440112");
        TestAccounts.createGroup("Own group");

        device.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        device.clickOn(device.find("rejectButton"), false);
        // Rejecting asks for confirmation; after confirming, the accept screen stays on top with
        // its confirm layout hidden.
        device.clickOn(device.find("confirmButton"), false);

        assertEquals(AcceptInvitationActivity_.class, device.top().getClass());
        assertFalse(device.top().findViewById(R.id.confirmInvitationLayout).isShown());
        // Bora still has only her own group, so the rejected group was not joined.
        assertEquals(1, groups().getGroups().size());
        assertFalse(groups().getGroups().get(0).id.equals(group.id));

        // Back, home opens with the drawer, which is heard as any opening is: her name, then home's own top bar.
        device.back();
        assertEquals("Bora", ((TextView) device.find("myNameTextView")).getText().toString());
        device.back();
        device.clickOn(device.find("leftSlidingButton"), false);
        assertEquals("Bora", ((TextView) device.find("myNameTextView")).getText().toString());
    }
}
