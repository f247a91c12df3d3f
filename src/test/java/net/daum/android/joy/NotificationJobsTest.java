/*
 * Drives the app end to end on a simulated device. TestAccounts creates users, groups, postings
 * and uploads on the test servers, DeviceShell launches and taps the app, and push messages arrive
 * as JSON strings. The assertions then read what the app left behind: shown notifications and
 * their content intents, broadcasts and started services recorded on the application's shadow, the
 * server's push tokens, stored preferences and the top activity. Background work only moves
 * forward while the device settles, so every step that starts work is followed by
 * runStartedServices or notificationOpening, which settle in a loop until their time runs out.
 */
package net.daum.android.joy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.gui.NotificationProcessCancelActivity_;
import net.daum.android.joy.gui.NotificationProcessRetryActivity_;
import net.daum.android.joy.gui.leftmenu.NotificationListActivity_;
import net.daum.android.joy.gui.posting.detail.PostingDetailActivity_;
import net.daum.android.joy.gui.settings.AppNotifySettingsActivity_;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Comment;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.model.Voice;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.service.DownloadServiceIntentBuilder;
import net.daum.android.joy.service.DownloadService_;
import net.daum.android.joy.utils.JoyPreferences_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import server.JoyTestRunner;

/** Jobs 53 to 57: push messages, the push token, the notification list and settings, cancel and retry. */
@RunWith(JoyTestRunner.class)
public class NotificationJobsTest {

    /**
     * JUnit builds a new instance of the class for every test method, so each test gets its own
     * DeviceShell.
     */
    private final DeviceShell device = new DeviceShell();

    // ---------------------------------------------------------------- job 80: a download that succeeds

    /** Uploads these bytes, writes a posting of this kind on them, opens it and taps its download button; the scanned file. */
    private java.io.File downloadFromDetail(Group group, CardType type, byte[] bytes) throws Exception {
        // Only photos get the ".jpg" suffix and every other type gets ".bin"; the "upload" prefix
        // matters because the photo test checks that the saved file keeps it.
        java.io.File upload = java.io.File.createTempFile("upload", type == CardType.PHOTO ? ".jpg" : ".bin");
        java.nio.file.Files.write(upload.toPath(), bytes);
        PostingForWrite posting = new PostingForWrite();
        posting.type = type;
        // A photo posting carries its upload as a one-element image list, while every other type
        // carries only the uploaded file's key.
        if (type == CardType.PHOTO) {
            posting.images = new java.util.ArrayList<net.daum.android.joy.model.write.JoyImage>(java.util.Arrays.asList(TestAccounts.upload(upload.getPath())));
        } else {
            posting.key = TestAccounts.upload(upload.getPath()).key;
        }
        TestAccounts.writePosting(group, posting);
        // the device's storage: mounted, with room to spare
        device.mountStorage();
        device.launch();
        // The first list item is the posting that was just written; tapping it opens the detail
        // screen, where the download button is tapped.
        device.clickOn(device.find("listItemLayout"), false);
        device.clickOn(device.find("downloadButton"), false);
        // Polls for up to 30 rounds of at least 100 ms each, about three seconds. It returns as
        // soon as a media scanner broadcast shows up, and that broadcast's data path is the file
        // the download wrote. Broadcasts are not cleared here, so a caller that downloads more
        // than once clears them between calls.
        for (int i = 0; i < 30; i++) {
            runStartedServices(100);
            for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
                if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())) {
                    return new java.io.File(sent.getData().getPath());
                }
            }
        }
        // Null when no scan broadcast arrived in time, and the caller's readAllBytes on it then
        // throws.
        return null;
    }

    @Test
    public void downloadedVideoAndVoiceLandOnTheDeviceAndTheirNotificationOpensThem() throws Exception {
        TestAccounts.signUp("Hyun", "+821033330101");
        Group group = TestAccounts.createGroup("Hyun's band");
        // Both types are downloaded into one group. Clearing broadcasts and notifications before
        // each round means the scan broadcast and notification 0 both belong to this round's
        // download.
        for (CardType type : new CardType[] {CardType.VIDEO, CardType.VOICE}) {
            shadowOf(app()).clearBroadcastIntents();
            notifications().cancelAll();
            // Each type gets its own content, for example "recorded VIDEO", so a file from the
            // other round would fail the comparison.
            byte[] bytes = ("recorded " + type).getBytes("UTF-8");
            java.io.File saved = downloadFromDetail(group, type, bytes);
            assertTrue(java.util.Arrays.equals(bytes, java.nio.file.Files.readAllBytes(saved.toPath())));

            Intent open = shadowOf(shadowOf(notifications()).getAllNotifications().get(0).contentIntent).getSavedIntent();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(type == CardType.VIDEO ? "video/*" : "audio/*", open.getType());
            assertEquals(saved.getPath(), open.getData().getPath());
        }
    }

    @Test
    public void downloadedPhotoLandsOnTheDeviceUnderItsOwnName() throws Exception {
        TestAccounts.signUp("Soo", "+821033330102");
        Group group = TestAccounts.createGroup("Soo's album");
        byte[] bytes = "jpeg bytes of a sunset".getBytes("UTF-8");
        java.io.File saved = downloadFromDetail(group, CardType.PHOTO, bytes);

        // createTempFile names the upload "upload" followed by generated digits, so the prefix
        // shows that the saved photo kept its uploaded name.
        assertTrue(saved.getName(), saved.getName().startsWith("upload"));
        assertTrue(java.util.Arrays.equals(bytes, java.nio.file.Files.readAllBytes(saved.toPath())));
        // A saved photo is also confirmed to the user with the success toast.
        assertEquals(app().getString(R.string.photo_viewer_save_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the device run, with the services the app started (settle runs them), for about this long. */
    private void runStartedServices(long millis) {
        // Wall-clock deadline. The do-while settles at least once even when millis is 0.
        long end = System.currentTimeMillis() + millis;
        do {
            device.settle();
        } while (System.currentTimeMillis() < end);
    }

    private void deliverPush(JsonObject notification) {
        device.push(notification.toString());
    }

    /**
     * Builds the push payload the app parses, with the group nested as an object holding its id
     * and name and the group name also used as the title. Gson stores a null cardId as JSON null.
     */
    private static JsonObject notification(String type, String userId, Group group, String cardId, String contents) {
        JsonObject n = new JsonObject();
        n.addProperty("notificationType", type);
        n.addProperty("userId", userId);
        n.addProperty("title", group.name);
        n.addProperty("contents", contents);
        n.addProperty("cardId", cardId);
        JsonObject g = new JsonObject();
        g.addProperty("id", group.id);
        g.addProperty("name", group.name);
        n.add("group", g);
        return n;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushMessageBecomesANotificationThatOpensThePosting() throws Exception {
        UserToken me = TestAccounts.signUp("Hana", "+821033330001");
        Group group = TestAccounts.createGroup("Climbers");
        Posting posting = TestAccounts.writeText(group, "Saturday at nine");
        device.launch();

        // Addressed to the signed-in user's own id, so the app shows it.
        deliverPush(notification("COMMENT", me.id, group, posting.id, "Count me in"));
        runStartedServices(1500);

        List<android.app.Notification> shown = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Count me in", shadowOf(shown.get(0)).getContentText().toString());
        // Besides the notification, the app must broadcast the action the posting list listens for
        // to refresh its badge.
        boolean badge = false;
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            badge |= "net.daum.android.joy.gui.posting.PostingListActivity.getNotification".equals(sent.getAction());
        }
        assertTrue(badge);

        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        // Starting the saved intent stands in for tapping the notification.
        device.start(open);
        assertEquals(PostingDetailActivity_.class, device.top().getClass());
    }

    @Test
    public void pushMessageForAnotherUserIsDropped() {
        TestAccounts.signUp("Dami", "+821033330002");
        Group group = TestAccounts.createGroup("Runners");

        // The userId is not the signed-in user, so after a second of settling no notification may
        // be shown.
        deliverPush(notification("NEW_POSTING", "someone-else", group, null, "Hello"));
        runStartedServices(1000);

        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void silentCommentOnlyTellsTheOpenScreens() {
        UserToken me = TestAccounts.signUp("Nari", "+821033330009");
        Group group = TestAccounts.createGroup("Poets");
        Posting posting = TestAccounts.writeText(group, "New poem");

        // The type string is spelled exactly as the app matches it. It must produce no
        // notification, only the newComment broadcast to open screens.
        deliverPush(notification("SLIENT_COMMENT", me.id, group, posting.id, "quiet"));
        runStartedServices(500);

        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        boolean newComment = false;
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            newComment |= "net.daum.android.joy.gui.posting.PostingDetailActivity.newComment".equals(sent.getAction());
        }
        assertTrue(newComment);
    }

    @Test
    public void deviceTokenIsRegisteredAfterSignInAndWhenItChanges() {
        UserToken me = TestAccounts.signUp("Yuna", "+821033330003");
        // Token registration after sign-in runs in started services, so the device settles before
        // the server's token map, keyed by device id, is read.
        runStartedServices(2000);
        Map<String, String> tokens = JoyTestRunner.SERVERS.api.pushTokens(me.id);
        String deviceId = JoyBaseApplication.getInstance().getJoyDeviceId();
        assertNotNull(tokens.get(deviceId));

        // A registration broadcast like the one the push service sends with a fresh token. The
        // package and category aim it at this app alone.
        Intent changed = new Intent("com.google.android.c2dm.intent.REGISTRATION")
                .setPackage(app().getPackageName())
                .addCategory(app().getPackageName())
                .putExtra("registration_id", "new-token-1");
        app().sendBroadcast(changed);
        runStartedServices(1500);
        assertEquals("new-token-1", JoyTestRunner.SERVERS.api.pushTokens(me.id).get(deviceId));
    }

    @Test
    public void notificationListShowsTheServersNotificationsAndOpensThePosting() {
        JoyBaseApplication application = JoyBaseApplication.getInstance();
        UserToken me = TestAccounts.signUp("Sena", "+821033330004");
        Group group = TestAccounts.createGroup("Choir");
        Posting posting = TestAccounts.writeText(group, "Rehearsal on Friday");
        // The invitation is fetched while Sena is still the signed-in user, before Bora signs up.
        String invitation = AppGroupRepository.getInstance(app()).getGroupInvitation(group.id).id;

        TestAccounts.signUp("Bora", "+821033330005");
        // Runs as Bora, the most recent sign-up, who then comments on Sena's posting.
        AppGroupRepository.getInstance(app()).joinGroup(invitation);
        Comment comment = new Comment();
        comment.contents = "I will bring the scores";
        PostingServiceImpl.getInstance(app()).writeComment(group.id, posting.id, comment);

        // Switches the app back to Sena, the member the join and the comment notify, before the
        // sessions on the server are expired.
        application.saveLogin(me);
        JoyTestRunner.SERVERS.api.expireSessions();
        device.launch();
        // The badge count is what the earlier steps leave for Sena on the server.
        assertEquals("2", ((TextView) device.find("notificationCountTextView")).getText().toString());
        device.clickOn(device.find("leftSlidingButton"), false);
        device.clickOn(device.find("noticeListImageButton"), false);
        assertEquals(NotificationListActivity_.class, device.top().getClass());

        // The notification row is found by its text, which is the comment's contents.
        device.clickOn(device.find("I will bring the scores"), false);
        assertEquals(PostingDetailActivity_.class, device.top().getClass());
    }

    @Test
    public void notificationSettingsAreWrittenOnTheServerAndSoundStaysLocal() {
        UserToken me = TestAccounts.signUp("Jiwoo", "+821033330006");
        TestAccounts.createGroup("Chess");
        device.launch();
        device.clickOn(device.find("leftSlidingButton"), false);
        device.clickOn(device.find("settingImageButton"), false);
        device.clickOn(device.find("settings_notify_menu"), false);
        assertEquals(AppNotifySettingsActivity_.class, device.top().getClass());
        CheckBox posting = (CheckBox) device.find("postingOnCheckBox");
        assertTrue(posting.isChecked());

        // Tapping the menu row, not the checkbox, flips the checkbox and the posting setting kept
        // by AppUserRepository.
        device.clickOn(device.find("postingOnMenu"), false);
        assertFalse(posting.isChecked());
        assertFalse(AppUserRepository.getInstance(app()).getPreference().notificationPreference.isPostingOn);

        // The sound setting starts from whatever is stored locally, so the test checks that it
        // flips instead of expecting a fixed value. It also checks that the comment setting is
        // left on.
        boolean sound = ((CheckBox) device.find("notiTypeSoundCheckBox")).isChecked();
        device.clickOn(device.find("notiTypeSoundMenu"), false);
        assertEquals(!sound, new JoyPreferences_(app()).getUseSoundNotification().get());
        assertTrue(AppUserRepository.getInstance(app()).getPreference().notificationPreference.isCommentOn);
    }

    /** The shown notification whose tap opens this activity, waiting up to five seconds for it. */
    private android.app.Notification notificationOpening(Class<?> activity) {
        // 50 rounds of settling plus a 100 ms sleep, so it waits at least five seconds before
        // returning null.
        for (int i = 0; i < 50; i++) {
            device.settle();
            for (android.app.Notification n : shadowOf(notifications()).getAllNotifications()) {
                // Notifications without a content intent or component are skipped. A match is made
                // on the exact class name of the activity the intent would start.
                Intent open = n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
                if (open != null && open.getComponent() != null && open.getComponent().getClassName().equals(activity.getName())) {
                    return n;
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked, so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private void startVoiceDownload(String url) {
        // A posting built only in memory, with id "1" and just a streaming URL, is enough for the
        // download service. It never exists on the server.
        Posting voice = new Posting();
        voice.id = "1";
        voice.type = CardType.VOICE;
        voice.voice = new Voice();
        voice.voice.streamingUrl = url;
        // as the posting detail screen's download button starts it
        DownloadServiceIntentBuilder download = DownloadService_.builder(app());
        download.get().putExtra("EXTRA_POSTING", voice);
        download.start();
        // A short settle lets the service start and post its first notification.
        runStartedServices(300);
    }

    private Intent lastStartedService() {
        List<Intent> started = shadowOf(app()).getAllStartedServices();
        // The most recently started service. This assumes at least one service was started, or get
        // throws.
        return started.get(started.size() - 1);
    }

    @Test
    public void failedDownloadIsRetriedFromItsNotification() {
        TestAccounts.signUp("Minji", "+821033330007");
        TestAccounts.createGroup("Band");
        device.launch();
        // A file missing from the image server, so the download fails and its notification opens
        // the retry screen.
        startVoiceDownload(JoyTestRunner.SERVERS.image.baseUrl() + "/no-such-voice.m4a");

        android.app.Notification failed = notificationOpening(NotificationProcessRetryActivity_.class);
        assertNotNull(failed);
        device.start(shadowOf(failed.contentIntent).getSavedIntent());
        assertNotNull(device.shownDialog());
        // Confirms the dialog by the text of its yes button.
        device.clickOn(device.find(app().getString(R.string.yes2)), false);
        runStartedServices(300);
        // A retry shows up as a new service start with a positive EXTRA_RETRY_POSTING. The retried
        // download fails the same way, so a retry notification appears again.
        assertTrue(lastStartedService().getIntExtra("EXTRA_RETRY_POSTING", 0) > 0);
        assertNotNull(notificationOpening(NotificationProcessRetryActivity_.class));
    }

    @Test
    public void runningDownloadIsCancelledFromItsNotification() throws Exception {
        TestAccounts.signUp("Yeji", "+821033330008");
        TestAccounts.createGroup("Quartet");
        device.launch();
        // Port 0 picks a free port. The socket listens but never accepts or answers, so the
        // download stays in progress and its notification keeps opening the cancel screen.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        try {
            startVoiceDownload("http://127.0.0.1:" + silent.getLocalPort() + "/slow-voice.m4a");
            android.app.Notification progress = notificationOpening(NotificationProcessCancelActivity_.class);
            assertNotNull(progress);

            device.start(shadowOf(progress.contentIntent).getSavedIntent());
            assertNotNull(device.shownDialog());
            device.clickOn(device.find(app().getString(R.string.yes2)), false);
            runStartedServices(300);
            // A cancel shows up as a service start with a positive EXTRA_CANCEL_POSTING, after
            // which no notification may remain.
            assertTrue(lastStartedService().getIntExtra("EXTRA_CANCEL_POSTING", 0) > 0);
            assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        } finally {
            // The port is released even when an assertion fails.
            silent.close();
        }
    }
}
