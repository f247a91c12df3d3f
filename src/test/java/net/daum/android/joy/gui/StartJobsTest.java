/*
 * Drives the app from its launch on a simulated device against the test servers and checks which
 * screen each way of starting the app lands on. Covered cases are a plain launch logged out or
 * logged in, a server that reports maintenance or cannot be reached, the group and invite deep
 * links, and a shared text. Accounts and groups are made first through TestAccounts, whose signUp
 * saves the login that the launch then sees. The API replacement is shared through
 * JoyTestRunner.SERVERS, so a test that changes its status puts it back afterwards.
 */
package net.daum.android.joy.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import net.daum.android.joy.DeviceShell;
import net.daum.android.joy.R;
import net.daum.android.joy.TestAccounts;
import net.daum.android.joy.facade.ServerService;
import net.daum.android.joy.facade.ServerServiceImpl;
import net.daum.android.joy.gui.invite.AcceptInvitationActivity_;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.gui.register.WelcomeActivity_;
import net.daum.android.joy.model.Group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import server.JoyTestRunner;

/** Jobs 1 to 4: the start, its routing, deep links and sharing into the app. */
@RunWith(JoyTestRunner.class)
public class StartJobsTest {

    private final DeviceShell device = new DeviceShell();

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void launchWhenLoggedOutOpensWelcome() {
        assertEquals(WelcomeActivity_.class, device.launch().getClass());
    }

    @Test
    public void launchShowsTheServersMaintenanceNotice() {
        // serverStatus is server state shared by every test, so the finally block resets status to
        // OK and drops the message even when an assertion fails.
        JoyTestRunner.SERVERS.api.serverStatus.addProperty("status", "MAINTENANCE");
        JoyTestRunner.SERVERS.api.serverStatus.addProperty("message", "Back at noon");
        try {
            device.launch();
            assertNotNull(device.shownDialog());
            assertNotNull(device.find("Back at noon"));
        } finally {
            JoyTestRunner.SERVERS.api.serverStatus.addProperty("status", "OK");
            JoyTestRunner.SERVERS.api.serverStatus.remove("message");
        }
    }

    @Test
    public void launchWithoutServerOffersRetryThenGoesOn() {
        ServerService server = ServerServiceImpl.getInstance(RuntimeEnvironment.getApplication());
        String api = server.getServerUrl();
        // Points the app at a local address where the test expects no server, so the launch's
        // server check fails and a dialog with a retry button is shown.
        server.setServerUrl("http://127.0.0.1:9/storyg/v1");
        device.launch();
        assertNotNull(device.shownDialog());

        // The real URL goes back in before Retry is pressed, so the retry reaches the replacement
        // server and, with no login, continues to the welcome screen.
        server.setServerUrl(api);
        device.clickOn(device.find(RuntimeEnvironment.getApplication().getString(R.string.retry)), false);
        assertEquals(WelcomeActivity_.class, device.top().getClass());
    }

    @Test
    public void launchWhenLoggedInOpensTheLastGroup() {
        // signUp keeps the login and createGroup makes the only group, so a launch lands on that
        // group's posting list and shows its name.
        TestAccounts.signUp("Mina", "+821022220001");
        TestAccounts.createGroup("Hiking club");

        assertEquals(PostingListActivity_.class, device.launch().getClass());
        assertNotNull(device.find("Hiking club"));
    }

    @Test
    public void deepLinksOpenTheGroupOrTheInvitation() {
        TestAccounts.signUp("Jun", "+821022220002");
        Group group = TestAccounts.createGroup("Book club");

        assertEquals(PostingListActivity_.class, device.start(view("joy://group?id=" + group.id)).getClass());
        // The invite link opens the accept screen even with an arbitrary key; only the routing is
        // checked here.
        assertEquals(AcceptInvitationActivity_.class, device.start(view("joy://invite?key=abc")).getClass());
    }

    @Test
    public void sharedTextGoesToTheGroupPicker() {
        TestAccounts.signUp("Sora", "+821022220003");
        TestAccounts.createGroup("Family");
        // A plain-text ACTION_SEND as another app would send it; with a login and one group, the
        // app asks which group to share into, listing "Family" as text.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this");

        assertEquals(ActionSendSelectGroupActivity_.class, device.start(send).getClass());
        assertTrue(device.find("Family") instanceof TextView);
    }
}
