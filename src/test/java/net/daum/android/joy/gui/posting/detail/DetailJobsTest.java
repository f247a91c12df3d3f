/*
 * Robolectric tests that write postings of each card type through TestAccounts, open them from the
 * timeline or from a notification, act on the detail screen, and then check the outcome. The
 * outcome is read back through the posting and comment services, Robolectric shadows for the
 * clipboard, toasts, started activities and broadcasts, and the API logging interceptor's
 * statistics. Helpers make a user and a group, build vote, schedule and media postings, write
 * comments through the comment bar, and wait for a share chooser. Each test writes a single
 * posting before opening the timeline, so tapping the timeline row opens that posting.
 */
package net.daum.android.joy.gui.posting.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import net.daum.android.joy.DeviceShell;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.TestAccounts;
import net.daum.android.joy.facade.CommentApiFacade;
import net.daum.android.joy.facade.PostingService;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.gui.posting.PostingPhotoViewerActivity_;
import net.daum.android.joy.model.write.JoyImage;
import net.daum.android.joy.rest.ApiLoggingInterceptorSingleton;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Comment;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.write.PostingForWrite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.JoyTestRunner;

/** Jobs 25, 39-42, 45-47: a posting's detail and its comments. */
@RunWith(JoyTestRunner.class)
public class DetailJobsTest {

    private final DeviceShell device = new DeviceShell();

    // ---------------------------------------------------------------- photo comment; location, video, voice bodies

    private static String mediaFile(String suffix) throws Exception {
        // Makes a temporary file with the given suffix and writes an 8x8 ARGB PNG into it at
        // quality 100. The suffix changes only the file name, so the ".mp4" and ".m4a" files also
        // hold PNG data. Returns the file's path.
        File file = File.createTempFile("media", suffix);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    @Test
    public void writeAPhotoCommentFromTheCommentBar() throws Exception {
        Group group = groupOf("Pia", "+821022240101");
        Posting written = TestAccounts.writeText(group, "photo talk");
        // The gallery needs an item before the picker opens, so that grid_item_photoImage1 has a
        // photo to choose.
        device.putInGallery(mediaFile(".png"));
        openFromTimeline();

        device.clickOn(device.find("writePhotoCommentImageView"), false);
        device.clickOn(device.find("grid_item_photoImage1"), false);
        assertEquals(PostingDetailCommentUploadPhotoActivity_.class, device.top().getClass());
        device.clickOn(device.find("confirmButton"), false);

        assertEquals(PostingDetailActivity_.class, device.top().getClass());
        Comment stored = CommentApiFacade.getInstance(JoyBaseApplication.getInstance()).getComments(group.id, written.id).comments.get(0);
        // The first stored comment must carry a photo whose URL points at the test image server.
        // This shows the photo was uploaded before the comment was saved.
        assertTrue(stored.photos.get(0).url.startsWith(JoyTestRunner.SERVERS.image.baseUrl()));
        assertNotNull(device.find("commentPhotoImageView"));
    }

    private static Posting media(Group group, CardType type, String suffix) throws Exception {
        PostingForWrite posting = new PostingForWrite();
        posting.type = type;
        // Uploads the file first and sets the key returned by the upload on the posting, so the
        // card refers to a media file the server holds.
        posting.key = TestAccounts.upload(mediaFile(suffix)).key;
        return TestAccounts.writePosting(group, posting);
    }

    @Test
    public void aLocationPostingShowsThePlaceAndItsMap() {
        Group group = groupOf("Ivy", "+821022240102");
        PostingForWrite place = new PostingForWrite();
        place.type = CardType.LOCATION;
        place.location = new net.daum.android.joy.model.write.LocationForWrite();
        place.location.title = "Base camp";
        place.location.latitude = 37.5;
        place.location.longitude = 127.0;
        TestAccounts.writePosting(group, place);
        openFromTimeline();

        assertNotNull(device.find("Base camp"));
        device.clickOn(device.find("locationImageView"), false);
        assertEquals(PostingLocationViewerActivity_.class, device.top().getClass());
        // The marker title must match the location title. This shows the viewer placed the
        // posting's point on the map.
        assertEquals("Base camp", ((com.google.android.gms.maps.GoogleMap) device.find("mapFragment")).getMarkers().get(0).getTitle());
    }

    @Test
    public void aVideoPostingShowsItsThumbnailWhichPlaysInTheViewer() throws Exception {
        Group group = groupOf("Eun", "+821022240103");
        // The streaming URL is read from the stored posting before launch. This gives the viewer's
        // VideoView a value to match.
        String url = postings().getPosting(group.id, media(group, CardType.VIDEO, ".mp4").id).video.streamingUrl;
        openFromTimeline();

        device.clickOn(device.find("thumbnailImageView"), false);
        assertEquals(net.daum.android.joy.gui.VideoViewerActivity_.class, device.top().getClass());
        android.widget.VideoView video = (android.widget.VideoView) device.find("videoView");
        assertEquals(url, shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
    }

    @Test
    public void aVoicePostingShowsThePlayerWhichPlays() throws Exception {
        Group group = groupOf("Yena", "+821022240104");
        String url = postings().getPosting(group.id, media(group, CardType.VOICE, ".m4a").id).voice.streamingUrl;
        // ShadowMediaPlayer can only prepare a data source that has media info registered for it.
        // Here the duration is 59000 ms and the preparation delay is 0, so the player can start
        // once the button is tapped.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(59000, 0));
        openFromTimeline();

        android.view.View player = device.find("voicePlayerView");
        device.clickOn(player.findViewById(R.id.voicePlayButton), false);
        // The player object is a private field of VoicePlayerView, so reflection is used to read
        // it and ask whether it is playing.
        java.lang.reflect.Field field = net.daum.android.joy.gui.view.VoicePlayerView.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        assertTrue(((android.media.MediaPlayer) field.get(player)).isPlaying());
    }

    private static PostingService postings() {
        return PostingServiceImpl.getInstance(JoyBaseApplication.getInstance());
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private Group groupOf(String name, String phone) {
        TestAccounts.signUp(name, phone);
        // The group is named after the user plus "'s club", and each test passes a different name
        // and phone.
        return TestAccounts.createGroup(name + "'s club");
    }

    private PostingDetailActivity openFromTimeline() {
        device.launch();
        // Taps the timeline row. Because each test writes one posting, this is the posting it just
        // wrote. Returns the detail activity so callers can read its fields.
        device.clickOn(device.find("listItemLayout"), false);
        assertEquals(PostingDetailActivity_.class, device.top().getClass());
        return (PostingDetailActivity) device.top();
    }

    private static Posting vote(Group group) {
        PostingForWrite vote = new PostingForWrite();
        vote.type = CardType.VOTE;
        vote.title = "Where next?";
        // Two items, so the first check mark belongs to "Hill". That is why the test then looks
        // for the label "Hill (1)".
        vote.voteItems = new ArrayList<String>(Arrays.asList("Hill", "Lake"));
        return TestAccounts.writePosting(group, vote);
    }

    private static Posting schedule(Group group) {
        PostingForWrite posting = new PostingForWrite();
        posting.type = CardType.SCHEDULE;
        posting.whenOn = "2027-03-01";
        // The "what" text is what the detail screen and the calendar intent are expected to show.
        posting.what = "Spring picnic";
        return TestAccounts.writePosting(group, posting);
    }

    private String comment(String contents) {
        ((EditText) device.find("writeAutoCompleteTextView")).setText(contents);
        // The device is settled between typing and tapping send, so work queued by the text change
        // runs before the send tap.
        device.settle();
        device.clickOn(device.find("writeCommentButton"), false);
        return contents;
    }

    @Test
    public void openAPostingFromTheTimelineShowsItsBody() {
        Group group = groupOf("Mina", "+821022240001");
        schedule(group);
        openFromTimeline();
        assertNotNull(device.find("Spring picnic"));
        assertNotNull(device.find("attendButton"));
    }

    @Test
    public void openAPostingFromANotification() {
        Group group = groupOf("Jun", "+821022240002");
        Posting posting = TestAccounts.writeText(group, "notified text");
        Intent notified = new Intent(RuntimeEnvironment.getApplication(), PostingListActivity_.class)
                .putExtra("startGroupId", group.id).putExtra("cardIdFromNotification", posting.id);
        device.start(notified);
        assertEquals(PostingDetailActivity_.class, device.top().getClass());
        assertNotNull(device.find("notified text"));
    }

    @Test
    public void voteThenTakeTheVoteBack() {
        Group group = groupOf("Sora", "+821022240003");
        Posting written = vote(group);
        openFromTimeline();

        // The first tap on the check mark and vote casts a vote, and the same taps again take it
        // back. The server-side voter count goes from 1 to 0.
        device.clickOn(device.find("voteCheckImageView"), false);
        device.clickOn(device.find("voteButton"), false);
        Posting stored = postings().getPosting(group.id, written.id);
        assertEquals(1, stored.vote.totalVoterCount);
        assertNotNull(device.find("Hill (1)"));

        device.clickOn(device.find("voteCheckImageView"), false);
        device.clickOn(device.find("voteButton"), false);
        assertEquals(0, postings().getPosting(group.id, written.id).vote.totalVoterCount);
    }

    @Test
    public void markAMoneySplitPaidThenUnpaid() {
        Group group = groupOf("Hana", "+821022240004");
        PostingForWrite money = new PostingForWrite();
        money.type = CardType.MONEY;
        // 30000 split among 3, with an account. The deposit button toggles the stored didPay flag,
        // first to true and then back to false.
        money.amount = 30000d;
        money.dutchTreat = 3;
        money.account = "Joy bank 123";
        Posting written = TestAccounts.writePosting(group, money);
        openFromTimeline();

        device.clickOn(device.find("confirmDepositButton"), false);
        assertTrue(postings().getPosting(group.id, written.id).money.didPay);

        device.clickOn(device.find("confirmDepositButton"), false);
        assertFalse(postings().getPosting(group.id, written.id).money.didPay);
    }

    @Test
    public void attendAScheduleThenWithdraw() {
        Group group = groupOf("Yuri", "+821022240005");
        Posting written = schedule(group);
        openFromTimeline();

        // Like the vote, attending toggles: the stored attendee count goes 1 then 0.
        device.clickOn(device.find("attendButton"), false);
        assertEquals(1, postings().getPosting(group.id, written.id).schedule.attendeeCount);

        device.clickOn(device.find("attendButton"), false);
        assertEquals(0, postings().getPosting(group.id, written.id).schedule.attendeeCount);
    }

    @Test
    public void downloadATextCopiesIt() {
        Group group = groupOf("Dami", "+821022240006");
        TestAccounts.writeText(group, "copy this text");
        openFromTimeline();
        device.clickOn(device.find("downloadButton"), false);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // For a text card, the download button copies the text to the clipboard and shows the copy
        // notice toast.
        assertEquals("copy this text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(text(R.string.copy_notice), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadAScheduleOpensTheCalendar() {
        Group group = groupOf("Bora", "+821022240007");
        schedule(group);
        openFromTimeline();
        Application app = RuntimeEnvironment.getApplication();
        // Clearing earlier started activities first makes sure the intent read next comes from
        // this click.
        shadowOf(app).clearNextStartedActivities();
        device.find("downloadButton").performClick();
        Intent calendar = shadowOf(app).getNextStartedActivity();
        // A schedule's download button starts a calendar insert for an event type, with the
        // schedule's "what" as the title.
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("vnd.android.cursor.item/event", calendar.getType());
        assertEquals("Spring picnic", calendar.getStringExtra("title"));
    }

    @Test
    public void writeATextCommentWithAMention() {
        Group group = groupOf("Nari", "+821022240008");
        Posting written = TestAccounts.writeText(group, "comment here");
        openFromTimeline();

        comment("@Nari see you there");
        // After sending, the input field must be empty and the comment shown. On the server, the
        // comment text must be stored and the posting's comment count must be 1.
        assertEquals("", ((TextView) device.find("writeAutoCompleteTextView")).getText().toString());
        assertNotNull(device.find("@Nari see you there"));
        Comment stored = CommentApiFacade.getInstance(JoyBaseApplication.getInstance())
                .getComments(group.id, written.id).comments.get(0);
        assertEquals("@Nari see you there", stored.contents);
        // commentCount is a boxed Integer, so the expected value is boxed as well for the
        // comparison.
        assertEquals(Integer.valueOf(1), postings().getPosting(group.id, written.id).commentCount);
    }

    @Test
    public void newCommentsAppearWhileTheDetailIsOpen() {
        Group group = groupOf("Sena", "+821022240009");
        Posting written = TestAccounts.writeText(group, "live talk");
        openFromTimeline();

        Comment other = new Comment();
        other.contents = "arrived later";
        // The comment is written through the service while the detail is open, with no change to
        // the UI. The settle must be enough for the screen to pick it up.
        postings().writeComment(group.id, written.id, other);
        device.settle();
        assertNotNull(device.find("arrived later"));
    }

    @Test
    public void copyAndDeleteAComment() {
        Group group = groupOf("Ara", "+821022240010");
        Posting written = TestAccounts.writeText(group, "talk");
        openFromTimeline();
        comment("keep me short");

        // Each tap with true on the comment text opens its menu: first for copy, then for delete.
        // The delete is confirmed with the yes2 string.
        device.clickOn(device.find("keep me short"), true);
        device.clickOn(device.find("copyButton"), false);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("keep me short", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        device.clickOn(device.find("keep me short"), true);
        device.clickOn(device.find("deleteButton"), false);
        device.clickOn(device.find(text(R.string.yes2)), false);
        assertEquals(0, CommentApiFacade.getInstance(JoyBaseApplication.getInstance())
                .getComments(group.id, written.id).comments.size());
    }

    @Test
    public void shareFetchesTheLinkAndAnnouncesThePosting() throws Exception {
        Group group = groupOf("Mira", "+821022240011");
        TestAccounts.writeText(group, "share me");
        openFromTimeline();
        Application app = RuntimeEnvironment.getApplication();
        // Broadcasts sent before the tap are cleared, so the loop below only sees broadcasts made
        // by the share.
        shadowOf(app).clearBroadcastIntents();
        Intent chooser = shareChooser(device.find("shareButton"));
        boolean announced = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            Posting posting = (Posting) sent.getSerializableExtra("posting");
            // Any broadcast whose "posting" extra has a permanent link URL containing that
            // posting's id counts as the announcement. Broadcasts without the extra are skipped.
            announced |= posting != null && posting.permLinkUrl != null && posting.permLinkUrl.contains(posting.id);
        }
        assertTrue(announced);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The chooser wraps a plain-text send whose text is exactly the permanent link now held by
        // the detail activity's posting.
        assertEquals(((PostingDetailActivity) device.top()).posting.permLinkUrl, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Job 38: taps a share button and waits for the chooser the screen starts. */
    private Intent shareChooser(android.view.View shareButton) throws InterruptedException {
        // The top activity is captured before the click, so the loop reads activities started by
        // this screen even if the screen on top changes.
        android.app.Activity screen = device.top();
        shareButton.performClick();
        // Polls up to 300 times with a 20 ms sleep, about 6 seconds. Each round idles the main
        // looper so posted callbacks run, and returns the first started intent. After the last
        // round it fails with an AssertionError.
        for (int i = 0; i < 300; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no share chooser");
    }

    @Test
    public void shareFromThePhotoViewerOffersThePostingsLink() throws Exception {
        Group group = groupOf("Suri", "+821022240111");
        PostingForWrite photo = new PostingForWrite();
        photo.type = CardType.PHOTO;
        photo.images = new ArrayList<JoyImage>(Arrays.asList(TestAccounts.upload(mediaFile(".png"))));
        Posting written = TestAccounts.writePosting(group, photo);
        openFromTimeline();
        device.clickOn(device.find("photoImageView"), false);
        assertEquals(PostingPhotoViewerActivity_.class, device.top().getClass());

        // In the photo viewer, the shared text is only required to contain the posting's id.
        Intent send = shareChooser(device.find("shareButton")).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(written.id));
    }

    @Test
    public void likeInTheDetailThenSeeWhoLiked() {
        Group group = groupOf("Gina", "+821022240012");
        Posting written = TestAccounts.writeText(group, "like me");
        openFromTimeline();

        device.clickOn(device.find("likeButtonLayout"), false);
        // The like is checked on the server. The more-likers layout then opens the
        // LikeMemberDialog fragment, where the liker's name must appear.
        assertTrue(postings().getPosting(group.id, written.id).isLiking());
        device.clickOn(device.find("likeListMoreLayout"), false);
        assertNotNull(((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentByTag("LikeMemberDialog"));
        assertNotNull(device.find("Gina"));
    }

    @Test
    public void likeThenCommentBothCountOnTheTimelineCard() {
        Group group = groupOf("Yuna", "+821022240020");
        TestAccounts.writeText(group, "count me");
        openFromTimeline();

        device.clickOn(device.find("likeButtonLayout"), false);
        comment("me too");
        // Going back to the timeline must show both counts on the card as "1": one like and one
        // comment.
        device.back();
        assertEquals("1", ((TextView) device.find("likeTextView")).getText().toString());
        assertEquals("1", ((TextView) device.find("commentTextView")).getText().toString());
    }

    @Test
    public void typingACommentTellsTheServer() {
        Group group = groupOf("Rami", "+821022240013");
        Posting written = TestAccounts.writeText(group, "who types");
        openFromTimeline();

        ((EditText) device.find("writeAutoCompleteTextView")).setText("typing");
        device.settle();
        // The interceptor's statistics are keyed by method plus path. Typing text must POST to the
        // typing endpoint, and clearing the field must send a DELETE to the same path, whose key
        // is built by replacing the method.
        String typing = "POST /storyg/v1/groups/" + group.id + "/cards/" + written.id + "/comments/typing";
        assertNotNull(ApiLoggingInterceptorSingleton.getInstance(JoyBaseApplication.getInstance()).statistics.get(typing));
        ((EditText) device.find("writeAutoCompleteTextView")).setText("");
        device.settle();
        assertNotNull(ApiLoggingInterceptorSingleton.getInstance(JoyBaseApplication.getInstance()).statistics.get(typing.replace("POST", "DELETE")));
    }

    @Test
    public void aTooLongCommentIsRefusedWithTheValidatorsMessage() {
        Group group = groupOf("Ona", "+821022240015");
        Posting written = TestAccounts.writeText(group, "short talk");
        openFromTimeline();

        StringBuilder longText = new StringBuilder();
        // The loop builds a 501-character comment. Sending it must show a toast, keep the text in
        // the field and store no comment.
        for (int i = 0; i < 501; i++) {
            longText.append('a');
        }
        comment(longText.toString());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(longText.toString(), ((TextView) device.find("writeAutoCompleteTextView")).getText().toString());
        assertEquals(0, CommentApiFacade.getInstance(JoyBaseApplication.getInstance())
                .getComments(group.id, written.id).comments.size());
    }
}
