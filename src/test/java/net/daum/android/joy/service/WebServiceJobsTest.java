/*
 * Drives the whole app on Robolectric through a DeviceShell, against the test servers that
 * JoyTestRunner.SERVERS shares across tests. It covers refresh broadcasts, exposing a hidden card,
 * sign-up from an install referrer, web pages, pending events, Tiara tracking and crash reports.
 * Tests that change shared state put it back in a finally block: the API server's serverStatus,
 * the joy.report.url system property and the active network. reportMentioning and tracked poll the
 * report and tracking servers for up to 50 rounds of 100 ms, because those requests arrive
 * asynchronously. A second DeviceShell launch stands for the app's next start.
 */
package net.daum.android.joy.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import java.util.List;

import net.daum.android.joy.DeviceShell;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.TestAccounts;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.model.ServiceStatusType;
import net.daum.android.joy.gui.EventViewActivity_;
import net.daum.android.joy.gui.WebViewActivity_;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.utils.JoyPreferences_;
import net.daum.mf.browser.BrowserActivity;
import net.daum.mf.browser.BrowserView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import server.JoyTestRunner;
import server.ReportServer;
import server.TiaraServer;

/** Jobs 75 to 84: web pages, the event page, install attribution, Tiara tracking and crash reports. */
@RunWith(JoyTestRunner.class)
public class WebServiceJobsTest {

    /**
     * JUnit makes a new instance for each test, so each test begins with its own shell; tests that
     * need a "next start" launch a separate new DeviceShell instead of reusing this one.
     */
    private final DeviceShell device = new DeviceShell();

    // ---------------------------------------------------------------- jobs 83 and 84: refresh broadcasts, exposing a card

    private boolean refreshShows(String text) {
        // A lookup that throws IllegalArgumentException counts as "not on screen", so the helper
        // returns false instead of failing the test.
        try {
            return device.find(text) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Test
    public void homeScreenTakesTheRefreshBroadcasts() {
        TestAccounts.signUp("Ara", "+821044440083");
        net.daum.android.joy.model.Group group = TestAccounts.createGroup("Cyclists");
        TestAccounts.writeText(group, "First ride");
        device.launch();
        // Written after launch, so the list on screen does not have it yet; the assertFalse proves
        // the list does not pick it up without the broadcast.
        TestAccounts.writeText(group, "Second ride");
        assertFalse(refreshShows("Second ride"));

        // The list screen listens for this action, and the groupId extra picks the group whose
        // list is reloaded.
        app().sendBroadcast(new Intent("net.daum.android.joy.gui.posting.PostingListActivity.refreshAllList").putExtra("groupId", group.id));
        // Lets the receiver run and the list redraw before the text is looked up.
        device.settle();
        assertTrue(refreshShows("Second ride"));

        net.daum.android.joy.model.Notification badge = new net.daum.android.joy.model.Notification();
        badge.badgeCount = 3;
        // A badge count of 3 carried in the notification extra should appear as the text "3" in
        // the counter view.
        app().sendBroadcast(new Intent("net.daum.android.joy.gui.posting.PostingListActivity.getNotification").putExtra("notification", badge));
        device.settle();
        assertEquals("3", ((android.widget.TextView) device.find("notificationCountTextView")).getText().toString());
    }

    @Test
    public void openDetailTakesTheRefreshBroadcast() {
        TestAccounts.signUp("Bom", "+821044440183");
        net.daum.android.joy.model.Group group = TestAccounts.createGroup("Gardeners");
        net.daum.android.joy.model.Posting written = TestAccounts.writeText(group, "Draft plan");
        device.launch();
        // Opens the only card in the list, so the detail screen is on top when the broadcast
        // arrives.
        device.clickOn(device.find("listItemLayout"), false);
        net.daum.android.joy.model.write.PostingForEdit edit = new net.daum.android.joy.model.write.PostingForEdit();
        edit.originPostId = written.id;
        edit.contents = "Final plan";
        // The edit goes through the service rather than the screen, so the open detail view has
        // not seen it; the returned posting is what the broadcast carries.
        net.daum.android.joy.model.Posting edited = PostingServiceImpl.getInstance(app()).editPosting(group.id, edit);
        assertFalse(refreshShows("Final plan"));

        app().sendBroadcast(new Intent("net.daum.android.joy.gui.posting.PostingDetailActivity.refreshPosting").putExtra("posting", edited));
        device.settle();
        assertTrue(refreshShows("Final plan"));
    }

    @Test
    public void inviteKeyOfTheInstallReferrerOpensTheInvitationAfterSignUp() {
        TestAccounts.signUp("Dong", "+821044440081");
        net.daum.android.joy.model.Group group = TestAccounts.createGroup("Readers");
        net.daum.android.joy.facade.GroupRepository groups = net.daum.android.joy.facade.AppGroupRepository.getInstance(app());
        // The group's invitation id is the invite key later passed in the referrer; logging out
        // afterwards makes the launch start at sign-up.
        String key = groups.getGroupInvitation(group.id).id;
        JoyBaseApplication.getInstance().logout();

        device.launch();
        // The referrer arrives before sign-up, so the invite key has to survive the whole sign-up
        // to open the invitation afterwards.
        device.referrer("utm_source=sms&invite_key=" + key);
        device.clickOn(device.find("signUpByPhoneButton"), false);
        ((android.widget.TextView) device.find("nameEditText")).setText("Nuri");
        ((android.widget.TextView) device.find("phoneNumberEditText")).setText("2025550181");
        device.clickOn(device.find("birthdayEditText"), false);
        device.clickOn(device.find("confirmButton"), false);
        device.clickOn(device.find("agreeServiceCheckBox"), false);
        device.clickOn(device.find("agreePrivacyCheckBox"), false);
        device.clickOn(device.find("submitButton"), false);
        // The verification SMS the API server recorded for the number is delivered to the device,
        // which completes the sign-up.
        device.deliverSms(DeviceShell.SMS_SENDER, JoyTestRunner.SERVERS.api.latestSms("+12025550181"));

        assertEquals(net.daum.android.joy.gui.invite.AcceptInvitationActivity_.class, device.top().getClass());
        device.clickOn(device.find("acceptButton"), false);
        assertEquals(PostingListActivity_.class, device.top().getClass());
        // Two members: the creator signed up first and the newly registered user who accepted.
        assertEquals(2, groups.getGroup(group.id).members.size());
    }

    @Test
    public void cardOpenedFromItsNotificationIsExposedAgainOnTheServer() {
        TestAccounts.signUp("Gyu", "+821044440084");
        net.daum.android.joy.model.Group group = TestAccounts.createGroup("Hikers");
        net.daum.android.joy.model.Posting posting = TestAccounts.writeText(group, "Trail closed");
        // The server marks the card as blinded; the next line checks that the client reads it as
        // BLIND before it is opened.
        JoyTestRunner.SERVERS.api.blindCard(posting.id);
        PostingServiceImpl postings = PostingServiceImpl.getInstance(app());
        assertEquals(ServiceStatusType.BLIND, postings.getPosting(group.id, posting.id).serviceStatusType);

        // as the tap on a push notification opens it (PushNotificationHandler): PUT .../expose.json
        device.start(PostingListActivity_.createIntentBuilder(app()).groupId(group.id).cardId(posting.id).get());
        assertEquals(net.daum.android.joy.gui.posting.detail.PostingDetailActivity_.class, device.top().getClass());
        // Opening the card from its notification must have turned it back to SERVICE on the
        // server.
        assertEquals(ServiceStatusType.SERVICE, postings.getPosting(group.id, posting.id).serviceStatusType);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits up to five seconds for a crash report whose fields mention text. */
    private static ReportServer.Report reportMentioning(String text) throws InterruptedException {
        // Each round reads the server's current list and matches text against the string of each
        // report's fields; after 50 empty rounds it returns null, so the caller's assertNotNull
        // fails.
        for (int i = 0; i < 50; i++) {
            List<ReportServer.Report> reports = JoyTestRunner.SERVERS.report.reports();
            for (ReportServer.Report r : reports) {
                if (r.fields.toString().contains(text)) {
                    return r;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Same polling as reportMentioning: a track matches when its path starts with hostAndPath and
     * its query string contains queryPart.
     */
    private static boolean tracked(String hostAndPath, String queryPart) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            for (TiaraServer.Track t : JoyTestRunner.SERVERS.tiara.tracks()) {
                if (t.path.startsWith(hostAndPath) && t.query.toString().contains(queryPart)) {
                    return true;
                }
            }
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void webPageOpensGoesBackAndForwardAndShares() {
        // Both pages are served from the image server's base URL, so the loads stay inside the
        // test servers.
        String first = JoyTestRunner.SERVERS.image.baseUrl() + "/terms.html";
        String second = JoyTestRunner.SERVERS.image.baseUrl() + "/privacy.html";
        device.launch();
        device.start(WebViewActivity_.intentBuilder(app()).setUrl(first).get());
        assertEquals(WebViewActivity_.class, device.top().getClass());
        BrowserView browser = findBrowser();
        WebView web = browser.getWebView();
        // The activity must load the URL given through setUrl as its first page.
        assertEquals(first, shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView keeps no history of its own: the pages are entered as the engine would.
        shadowOf(web).pushEntryToHistory(first);
        web.loadUrl(second);
        shadowOf(web).pushEntryToHistory(second);
        // goBack and goForward return true only when they actually moved through the two history
        // entries pushed above.
        assertTrue(browser.goBack());
        assertEquals(first, web.getUrl());
        assertTrue(browser.goForward());
        assertEquals(second, web.getUrl());

        // sharePage starts a chooser wrapping an ACTION_SEND intent, and its text must contain the
        // current page, the second one after goForward.
        browser.sharePage();
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(second));
    }

    @Test
    public void genericBrowserLoadsItsUrl() {
        String page = JoyTestRunner.SERVERS.image.baseUrl() + "/help.html";
        device.launch();
        // The generic browser takes its URL from the LOAD_URL extra rather than from a builder.
        device.start(new Intent(app(), BrowserActivity.class).putExtra(BrowserActivity.LOAD_URL, page));
        assertEquals(BrowserActivity.class, device.top().getClass());
        assertEquals(page, shadowOf(findBrowser().getWebView()).getLastLoadedUrl());
    }

    private BrowserView findBrowser() {
        // Searches from the decor view so the BrowserView is found wherever the layout places it.
        return find(device.top().getWindow().getDecorView());
    }

    /**
     * Depth-first search in child order that returns the first BrowserView it meets, or null when
     * the tree has none.
     */
    private static BrowserView find(android.view.View view) {
        if (view instanceof BrowserView) {
            return (BrowserView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BrowserView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pendingEventIsShownOnceAndRememberedWhenConfirmed() {
        JsonObject event = new JsonObject();
        event.addProperty("id", 77);
        event.addProperty("url", JoyTestRunner.SERVERS.image.baseUrl() + "/event.html");
        // The event is added to the shared server status and removed in the finally block, so
        // later tests do not get the event screen.
        JoyTestRunner.SERVERS.api.serverStatus.add("event", event);
        try {
            TestAccounts.signUp("Eunji", "+821044440001");
            TestAccounts.createGroup("Bakers");
            device.launch();
            // A pending event opens its own screen at launch instead of the posting list.
            assertEquals(EventViewActivity_.class, device.top().getClass());

            device.clickOn(device.find("confirmEventButton"), false);
            assertEquals(PostingListActivity_.class, device.top().getClass());
            // Confirming stores the event's id, here "77", as the checked events preference.
            assertEquals("77", new JoyPreferences_(app()).getCheckedJoyEvents().get());

            // A fresh launch goes straight to the list, because event 77 is already recorded as
            // checked.
            assertEquals(PostingListActivity_.class, new DeviceShell().launch().getClass());
        } finally {
            JoyTestRunner.SERVERS.api.serverStatus.remove("event");
        }
    }

    @Test
    public void installReferrerKeepsTheInviteKeyAndTheTiaraCampaign() throws Exception {
        device.launch();
        // One referrer carries the source and medium, the invite key and the three te campaign
        // values; settle lets the app handle it.
        device.referrer("utm_source=kakao&utm_medium=chat&invite_key=abc123&te1=joy&te2=spring&te3=banner");
        device.settle();

        // The invite key from the referrer is what the app reports as its current screen name.
        assertEquals("abc123", JoyBaseApplication.getCurrentScreenName());
        // te2 = "spring" is kept in the tracker's shared preferences under the campaign key.
        assertEquals("spring", app().getSharedPreferences("net.daum.android.tiara", Context.MODE_PRIVATE)
                .getString("net.daum.android.tiara.campaign.te2", null));
        // The touch request sent to the click tracker must carry the campaign value.
        assertTrue(tracked("click.tracker.example/queen/touch", "spring"));
    }

    @Test
    public void startIsTrackedOnTheTiaraServer() throws Exception {
        device.launch();
        // The start must reach the footsteps endpoint with a param1 value, and param4 must begin
        // with the app name "Joy" followed by "|".
        assertTrue(tracked("track.tiara.portal.example/queen/footsteps", "param1"));
        assertTrue("tracked with the app's name", tracked("track.tiara.portal.example/queen/footsteps", "param4=Joy|"));
    }

    @Test
    public void uncaughtExceptionIsReported() throws Exception {
        device.launch();
        // Calls the installed default handler directly instead of throwing, so the test thread
        // survives and can wait for the report.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom-now"));

        ReportServer.Report report = reportMentioning("boom-now");
        assertNotNull(report);
    }

    @Test
    public void crashReportThatCouldNotBeSentIsSentAtTheNextStart() throws Exception {
        device.launch();
        // The current report URL is saved so the finally block can put it back, even if the crash
        // handling throws.
        String reportUrl = System.getProperty("joy.report.url");
        // Points reports away from the report server, so the send cannot reach it, as the
        // assertFalse below checks.
        System.setProperty("joy.report.url", "http://127.0.0.1:9");
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom-later"));
            // Gives the report's send attempt time to run and fail while the redirected URL is
            // still in effect.
            Thread.sleep(1500);
        } finally {
            System.setProperty("joy.report.url", reportUrl);
        }
        assertFalse(JoyTestRunner.SERVERS.report.reports().toString().contains("boom-later"));

        // A second launch stands for the next start; the report that failed to send must be
        // delivered then.
        new DeviceShell().launch();
        assertNotNull(reportMentioning("boom-later"));
    }

    @Test
    public void reportsMadeWhileOfflineAreNotDropped() throws Exception {
        device.launch();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the device looks offline to the app while both reports are made.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            // One report is sent by hand and one comes from the uncaught handler, so both paths
            // are tested for keeping reports made offline.
            net.daum.mf.report.MobileReportLibrary.getInstance().sendCrashReport(new IllegalStateException("caught-offline"));
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom-offline"));
        } finally {
            // The original network is restored before the next start, which must send both stored
            // reports.
            shadowOf(cm).setActiveNetworkInfo(network);
        }

        new DeviceShell().launch();
        assertNotNull(reportMentioning("boom-offline"));
        assertNotNull(reportMentioning("caught-offline"));
    }
}
