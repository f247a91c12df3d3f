/*
 * Drives the app's write screens end to end under Robolectric. Most tests sign up an account,
 * create a group and launch the app through openWriteScreen, then tap through one kind's screens
 * with the DeviceShell and read the result back from the posting service. Posting happens on
 * service threads, so results are polled with awaitPostings or await. Both settle the device and
 * retry up to forty times with 100 ms sleeps. The group field links setup and checks: it is set
 * during setup and read by postings() and the getPosting lookups, so setup must run before any
 * posting is read.
 */
package net.daum.android.joy.gui.posting.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.app.Service;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import net.daum.android.joy.DeviceShell;
import net.daum.android.joy.R;
import net.daum.android.joy.TestAccounts;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.gui.common.HeightAnimation;
import net.daum.android.joy.gui.multimedia.MediaStorePickerActivity;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.gui.posting.detail.PostingDetailActivity_;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.JoyPreferences_;

import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.JoyTestRunner;

/** Jobs 27 to 37, 78 and 79: writing postings of each kind through the write screens and services, editing and deleting them. */
@RunWith(JoyTestRunner.class)
public class WriteJobsTest {

    /**
     * One shell per test instance; JUnit builds a new instance for each test method, so no screen
     * state carries over through this field.
     */
    private final DeviceShell device = new DeviceShell();
    /**
     * Assigned by openWriteScreen or by the mention test's own setup; postings() and every
     * getPosting call read it, so it must be set before any of them run.
     */
    private Group group;

    @Test
    public void writeLocationPickedFromVenueSearch() throws Exception {
        // The location kind opens the map attach screen directly, as writeLocationPickedByMapTap
        // asserts, so no write screen comes first.
        openWriteScreen("Location");
        device.clickOn(device.find("confirmButton"), false); // "Allow the app to use your current location?"
        ((EditText) device.find("attachMapSearchQueryEditText")).setText("station");
        device.clickOn(device.find("attachMapSearchButton"), false);
        // The matching row may not exist until the list has scrolled, so each poll below jumps to
        // the last row before searching again.
        final ListView results = (ListView) device.find("searchResultListView");
        // The callable treats IllegalArgumentException from find as "not there yet" and returns
        // null, which makes await retry instead of failing on the first miss.
        View row = await(new java.util.concurrent.Callable<View>() {
            public View call() {
                try {
                    // Selecting the last row scrolls the list to its end; settle then lets the
                    // adapter build the rows that scrolling brings into view.
                    results.setSelection(results.getCount() - 1);
                    device.settle();
                    return device.find("Seoul Station");
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
        });
        device.clickOn(row, false);
        device.clickOn(device.find("okButton"), false);
        device.clickOn(device.find("sendButton"), false);

        Posting posting = awaitPostings(1).get(0);
        assertEquals(CardType.LOCATION, posting.type);
        assertEquals("Seoul Station", posting.location.title);
        // A tolerance of 1e-6 degrees effectively requires the searched venue's coordinates to
        // arrive unchanged in the stored posting.
        assertEquals(37.5547, posting.location.latitude, 1e-6);
        assertEquals(126.9707, posting.location.longitude, 1e-6);
    }

    @Test
    public void textPostingKeepsThePlaceAttachedToIt() throws Exception {
        openWriteScreen("Write");
        type(device.find("contentsEditText"), "Off to the museum");
        // Ticking the place box on a text posting leads to the same permission prompt and venue
        // search as the location kind.
        device.clickOn(device.find("locationCheckBox"), false);
        device.clickOn(device.find("confirmButton"), false); // "Allow the app to use your current location?"
        type(device.find("attachMapSearchQueryEditText"), "museum");
        device.clickOn(device.find("attachMapSearchButton"), false);
        // The lookup is retried because the search results arrive asynchronously. The first view
        // whose id or text matches is clicked as soon as it exists.
        device.clickOn(await(new java.util.concurrent.Callable<View>() {
            public View call() {
                try {
                    return device.find("Leeum Museum of Art");
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
        }), false);
        device.clickOn(device.find("okButton"), false);
        device.clickOn(device.find("sendButton"), false);

        assertEquals("Leeum Museum of Art", awaitPostings(1).get(0).location.title);
        // Besides the server copy, the timeline row that the send returns to must show the
        // attached place's title in its own text view.
        assertEquals("Leeum Museum of Art", ((TextView) device.find("embeddedLocationTextView")).getText().toString());
    }

    @Test
    public void venueSearchWithoutQueryShowsTheHint() {
        openWriteScreen("Location");
        device.clickOn(device.find("confirmButton"), false); // "Allow the app to use your current location?"
        // The search is pressed with an empty query field; the expected outcome is a toast with
        // the hint string, not a request.
        device.clickOn(device.find("attachMapSearchButton"), false);
        assertEquals(string(R.string.write_location_map_search_hint), ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- jobs 30, 31 (video and voice postings)

    @Test
    public void writeVideoPostingFromTheMediaStore() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        // The clip holds just this fixed byte array. The check at the end compares the uploaded
        // bytes with these exact bytes.
        java.nio.file.Files.write(clip.toPath(), new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2' });
        device.putInGallery(clip.getPath());
        openWriteScreen("Video");
        // For video, the write menu opens the media store picker before the write screen. Picking
        // the first cell returns to WriteActivity_.
        assertEquals(MediaStorePickerActivity.class, device.top().getClass());
        device.clickOn(device.find("grid_item_photoImage1"), false);
        assertEquals(WriteActivity_.class, device.top().getClass());
        type(device.find("contentsEditText"), "Our trip");
        device.clickOn(device.find("sendButton"), false);

        Posting posting = awaitPostings(1).get(0);
        assertEquals(CardType.VIDEO, posting.type);
        assertEquals("Our trip", posting.contents);
        // The upload key is the last path segment of the thumbnail url. The fake upload server is
        // queried by that key, and the streaming url must end with the same segment.
        String key = posting.video.thumbnailUrl.substring(posting.video.thumbnailUrl.lastIndexOf('/') + 1);
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(clip.toPath()), JoyTestRunner.SERVERS.upload.bytes(key));
        assertTrue(posting.video.streamingUrl.endsWith("/" + key));
    }

    @Test
    public void closingTheVideoPickerLeavesTheWriteScreen() {
        // An empty gallery; the test only checks that backing out of the picker skips the write
        // screen and lands on the posting list.
        device.putInGallery();
        openWriteScreen("Video");
        assertEquals(MediaStorePickerActivity.class, device.top().getClass());
        device.back();
        assertEquals(PostingListActivity_.class, device.top().getClass());
    }

    @Test
    @org.robolectric.annotation.Config(shadows = DeviceShell.Microphone.class)
    public void writeVoicePostingRecordedOnTheMicrophone() throws Exception {
        // Recording needs mounted external storage. The shadowed microphone from the Config
        // annotation stands in for the recorder.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        openWriteScreen("Voice");
        assertEquals(WriteVoiceRecordActivity_.class, device.top().getClass());
        // The first tap starts recording and the second stops it. After the second tap the record
        // screen must have handed control back to WriteActivity_.
        device.clickOn(device.find("voicePlayButton"), false);
        device.clickOn(device.find("voicePlayButton"), false);
        assertEquals(WriteActivity_.class, device.top().getClass());
        device.clickOn(device.find("sendButton"), false);

        Posting posting = awaitPostings(1).get(0);
        assertEquals(CardType.VOICE, posting.type);
        String key = posting.voice.streamingUrl.substring(posting.voice.streamingUrl.lastIndexOf('/') + 1);
        // The uploaded size is compared with a fixed byte count, so a change to what the shadowed
        // microphone produces breaks this check.
        assertEquals(140, JoyTestRunner.SERVERS.upload.bytes(key).length);
    }

    @Test
    @org.robolectric.annotation.Config(shadows = DeviceShell.Microphone.class)
    public void voiceRecordingStopsItselfAtFiftyNineAndAHalfSeconds() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        openWriteScreen("Voice");
        // The clock is read before the tap so the idle below can target an exact time measured
        // from when recording started.
        long start = android.os.SystemClock.elapsedRealtime();
        device.clickOn(device.find("voicePlayButton"), false);
        // Idles until 59,400 ms after the start. The recorder must still be open then, which
        // isFinishing checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(start + 59400 - android.os.SystemClock.elapsedRealtime()));
        assertFalse(device.top().isFinishing());
        // Another 200 ms brings the total to 59,600 ms. By then the screen must have stopped on
        // its own and returned to the write screen without a second tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        device.settle();
        assertEquals(WriteActivity_.class, device.top().getClass());
    }

    @Test
    public void voiceRecordingThatCouldNotStartIsNotStoppedByTheNextTap() {
        // With storage reported as removed, the first tap cannot start a recording.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_REMOVED);
        openWriteScreen("Voice");
        device.clickOn(device.find("voicePlayButton"), false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The second tap must be handled as another start attempt, not as a stop. That produces a
        // second storage error toast, so two toasts are counted and the record screen stays on
        // top.
        device.clickOn(device.find("voicePlayButton"), false);
        assertEquals(string(R.string.write_voice_record_sdcard_error), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(WriteVoiceRecordActivity_.class, device.top().getClass());
    }

    /** Job 27: "@" and part of a member's name suggests the member; the picked mention goes with the text posting. */
    @Test
    public void mentionPickedFromTheSuggestionsGoesWithThePosting() throws Exception {
        net.daum.android.joy.model.UserToken owner = TestAccounts.signUp("Mina", "+821077710001");
        group = TestAccounts.createGroup("Book club");
        // The repository singleton is built from the Robolectric application, the same context the
        // launched app uses.
        net.daum.android.joy.facade.GroupRepository groups = net.daum.android.joy.facade.AppGroupRepository.getInstance(RuntimeEnvironment.getApplication());
        // The invitation key is the "key" query parameter of the group's invitation url, and
        // joinGroup is called with it right after the second sign-up.
        String key = Uri.parse(groups.getGroupInvitation(group.id).url).getQueryParameter("key");
        String junoId = TestAccounts.signUp("Juno", "+821077710002").id;
        groups.joinGroup(key);
        // The stored login is switched back to the group's creator, and the fake server's sessions
        // are expired before the app is launched.
        net.daum.android.joy.JoyBaseApplication.getInstance().saveLogin(owner);
        JoyTestRunner.SERVERS.api.expireSessions();
        device.launch();
        device.clickOn(device.find("writeMenuButton"), false);
        tap("Write");

        // The front window is shown and has the focus, as on a device (the suggestions show only then).
        View window = device.top().getWindow().getDecorView();
        // Robolectric does not mark the window visible on its own. Without this field write and
        // the focus callback, the popup condition below would never become true.
        Object attachInfo = org.robolectric.util.ReflectionHelpers.getField(window, "mAttachInfo");
        org.robolectric.util.ReflectionHelpers.setField(attachInfo, "mWindowVisibility", View.VISIBLE);
        ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(window.getViewRootImpl())).callWindowFocusChanged(true);
        EditText editor = (EditText) device.find("contentsEditText");
        editor.requestFocus();
        // Inserts at the cursor, as typing would, instead of replacing the whole text with
        // setText.
        editor.getText().insert(editor.getSelectionStart(), "Hi @Ju");
        android.widget.ListView list = await(new java.util.concurrent.Callable<android.widget.ListView>() {
            public android.widget.ListView call() {
                // Polls the latest ListPopupWindow the application created. Only a showing popup
                // whose list already has at least one row counts; anything else returns null so
                // await retries.
                android.widget.ListPopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
                return popup != null && popup.isShowing() && popup.getListView().getChildCount() > 0 ? popup.getListView() : null;
            }
        });
        // Exactly one suggestion must match the typed prefix, and its name text view must show the
        // member who joined.
        assertEquals(1, list.getChildCount());
        assertEquals("Juno", ((TextView) list.getChildAt(0).findViewById(R.id.userNameTextView)).getText().toString());
        device.clickOn(list.getChildAt(0), false);
        // Trimmed because picking a suggestion may leave trailing whitespace after the inserted
        // name.
        assertEquals("Hi @Juno", editor.getText().toString().trim());
        device.clickOn(device.find("sendButton"), false);

        Posting posting = awaitPostings(1).get(0);
        assertEquals("Hi @Juno", posting.contents);
        // The mention list must hold exactly the joined member's id; the text alone does not prove
        // the mention was attached.
        assertEquals(java.util.Collections.singletonList(junoId), posting.mentionedIdList);
    }

    /** Job 79: editing a photo posting to add a photo from the media store and remove one uploads the new file, then puts the new set. */
    @Test
    public void editPhotoPostingAddingAndRemovingPhotos() throws Exception {
        // Three images are in the gallery: two go into the first posting and the third is added
        // during the edit.
        device.putInGallery(png(), png(), png());
        openWriteScreen("Photo");
        device.clickOn(device.find("grid_item_photoImage1"), false);
        device.clickOn(device.find("grid_item_photoImage2"), false);
        device.clickOn(device.find("okButton"), false);
        type(device.find("contentsEditText"), "Trip photos");
        device.clickOn(device.find("sendButton"), false);
        final Posting written = awaitPostings(1).get(0);
        assertEquals(2, written.photos.size());

        tap("Trip photos");
        device.clickOn(device.find("writerMenuButton"), false);
        device.clickOn(device.find("modifyButton"), false);
        device.clickOn(device.find("addPhotoButtonLayout"), false);
        // Picks the third gallery image, which the first posting did not use, so the edit must
        // upload a new file.
        device.clickOn(device.find("grid_item_photoImage3"), false);
        device.clickOn(device.find("okButton"), false);
        // Clicks the first delete icon find returns. The assertions below expect that to be the
        // original first photo.
        device.clickOn(device.find("gridItemDeleteImageView"), false);
        device.clickOn(device.find("sendButton"), false);

        // The edit is done by a service, so this polls until the stored posting has two photos and
        // its first id is no longer the original first photo's id. That is the sign that the edit
        // landed.
        List<net.daum.android.joy.model.Photo> photos = await(new java.util.concurrent.Callable<List<net.daum.android.joy.model.Photo>>() {
            public List<net.daum.android.joy.model.Photo> call() {
                List<net.daum.android.joy.model.Photo> now = PostingServiceImpl.getInstance(RuntimeEnvironment.getApplication()).getPosting(group.id, written.id).photos;
                return now.size() == 2 && !now.get(0).id.equals(written.photos.get(0).id) ? now : null;
            }
        });
        // The surviving original (the old second photo) must now come first, with the new photo
        // after it.
        assertEquals(written.photos.get(1).id, photos.get(0).id);
        List<Service> services = device.services();
        // The most recently started service must be the edit process service, not the write
        // service used for the first posting.
        assertEquals(net.daum.android.joy.service.EditProcessService_.class, services.get(services.size() - 1).getClass());
        // The new photo's url must differ from both original urls, showing it came from a fresh
        // upload rather than reusing an old entry.
        assertTrue(!written.photos.get(0).url.equals(photos.get(1).url) && !written.photos.get(1).url.equals(photos.get(1).url));
    }

    /** Job 79's rule: an edit that removes every photo is refused with the code's message, and the posting keeps its photo. */
    @Test
    public void editRemovingEveryPhotoShowsTheCodesMessage() throws Exception {
        device.putInGallery(png());
        openWriteScreen("Photo");
        device.clickOn(device.find("grid_item_photoImage1"), false);
        device.clickOn(device.find("okButton"), false);
        type(device.find("contentsEditText"), "One photo");
        device.clickOn(device.find("sendButton"), false);
        Posting written = awaitPostings(1).get(0);

        tap("One photo");
        device.clickOn(device.find("writerMenuButton"), false);
        device.clickOn(device.find("modifyButton"), false);
        // Deletes the only photo. The send must be refused on the spot, so no waiting is needed
        // before the checks.
        device.clickOn(device.find("gridItemDeleteImageView"), false);
        device.clickOn(device.find("sendButton"), false);

        assertEquals(WriteActivity_.class, device.top().getClass());
        assertEquals("Choose at least 1 photo.", ShadowToast.getTextOfLatestToast());
        // The server copy must still hold its single photo, since the refused edit never reached
        // the service.
        assertEquals(1, PostingServiceImpl.getInstance(RuntimeEnvironment.getApplication()).getPosting(group.id, written.id).photos.size());
    }

    /** Signs up, makes a group and opens the write screen of this kind from the home write menu. */
    private void openWriteScreen(String kind) {
        // A number of its own for each test: the server replacement outlives the tests' sandboxes.
        int n = Integer.getInteger("writeJobsTest.phone", 10) + 1;
        // The counter lives in a system property, which survives across test instances. Starting
        // from a default of 10, the first call uses suffix 11, the next 12, and so on, so each
        // sign-up gets a number not used before.
        System.setProperty("writeJobsTest.phone", String.valueOf(n));
        TestAccounts.signUp("Mina", "+8210333300" + n);
        group = TestAccounts.createGroup("Hiking club");
        device.launch();
        device.clickOn(device.find("writeMenuButton"), false);
        tap(kind);
    }

    /** Taps the view a touch on this id or text lands on: it, or the nearest parent that takes clicks. */
    private void tap(String key) {
        // find is the shell's lookup by id name or shown text. It may hit a label inside a row
        // rather than the clickable row itself.
        View view = device.find(key);
        // Climbs until a view has click listeners or the parent is no longer a View, as at the
        // window root. If nothing on the way takes clicks, the topmost view is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        device.clickOn(view, false);
    }

    private List<Posting> postings() {
        // Passing null as the second argument asks for the group's timeline from the start. Every
        // await that counts postings goes through here.
        return PostingServiceImpl.getInstance(RuntimeEnvironment.getApplication()).getTimeline(group.id, null).postings;
    }

    /** Lets the device run until the group holds this many postings (the services work on their own threads). */
    private List<Posting> awaitPostings(int count) {
        // At most forty rounds of settle, check and 100 ms sleep, about four seconds. At least
        // count postings are accepted, so extra postings do not fail the wait.
        for (int i = 0; i < 40; i++) {
            device.settle();
            List<Posting> postings = postings();
            if (postings.size() >= count) {
                return postings;
            }
            // Idles the main looper before sleeping so callbacks posted by the service threads run
            // before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt is turned into an unchecked exception so callers need no throws
                // clause.
                throw new IllegalStateException(e);
            }
        }
        // The failure message carries the count actually seen, to tell "nothing arrived" from "too
        // few arrived".
        throw new AssertionError("postings: " + postings().size());
    }

    /**
     * A generic form of awaitPostings: null from the callable means "not yet". Unlike
     * awaitPostings it does not idle the main looper itself, and exceptions from the callable or
     * the sleep propagate to the test.
     */
    private <T> T await(java.util.concurrent.Callable<T> value) throws Exception {
        for (int i = 0; i < 40; i++) {
            device.settle();
            T v = value.call();
            if (v != null) {
                return v;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("did not happen");
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void writeTextPosting() {
        openWriteScreen("Write");
        type(device.find("contentsEditText"), "Hello there");
        device.clickOn(device.find("sendButton"), false);

        assertEquals("Hello there", awaitPostings(1).get(0).contents);
        assertEquals(PostingListActivity_.class, device.top().getClass());
        // find succeeding is the real check here: the new text must appear on the list screen
        // after sending.
        assertNotNull(device.find("Hello there"));
    }

    @Test
    public void editThenDeleteMyPosting() throws Exception {
        openWriteScreen("Write");
        type(device.find("contentsEditText"), "First draft");
        device.clickOn(device.find("sendButton"), false);
        // Only the id is kept, so later polls read the server's current copy instead of this
        // snapshot.
        final String id = awaitPostings(1).get(0).id;

        tap("First draft");
        assertEquals(PostingDetailActivity_.class, device.top().getClass());
        device.clickOn(device.find("writerMenuButton"), false);
        device.clickOn(device.find("modifyButton"), false);
        assertEquals(WriteActivity_.class, device.top().getClass());
        type(device.find("contentsEditText"), "Second draft");
        device.clickOn(device.find("sendButton"), false);
        // Polls until the stored contents change, because the edit is applied asynchronously after
        // send.
        assertEquals("Second draft", await(new java.util.concurrent.Callable<String>() {
            public String call() {
                String text = PostingServiceImpl.getInstance(RuntimeEnvironment.getApplication()).getPosting(group.id, id).contents;
                return "Second draft".equals(text) ? text : null;
            }
        }));

        device.clickOn(device.find("writerMenuButton"), false);
        device.clickOn(device.find("deleteButton"), false);
        // The confirmation dialog's button is found by the text of the yes2 string resource.
        device.clickOn(device.find(string(R.string.yes2)), false);
        // Deletion is also asynchronous; the poll returns TRUE once the timeline is empty and null
        // until then.
        assertTrue(await(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return postings().isEmpty() ? Boolean.TRUE : null;
            }
        }));
        assertEquals(PostingListActivity_.class, device.top().getClass());
    }

    private static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    private static String png() throws Exception {
        // Each call writes a new blank 40 by 30 RGB image to its own temp file, so every gallery
        // entry is a distinct readable image.
        File f = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    @Test
    public void writePhotoPostingFromTheMediaStore() throws Exception {
        device.putInGallery(png(), png(), png(), png(), png());
        openWriteScreen("Photo");
        assertEquals(MediaStorePickerActivity.class, device.top().getClass());
        List<View> cells = new ArrayList<View>();
        // Collects the picker's visible cells in layout order. The count must equal the five
        // images placed in the gallery.
        collectCells(device.find("mediaPickerListView"), cells);
        assertEquals(5, cells.size());
        for (View cell : cells) {
            device.clickOn(cell, false);
        }
        // After all five cells are clicked, the counter must read 5.
        assertEquals("5", ((TextView) device.find("selectCountTextView")).getText().toString());
        device.clickOn(device.find("okButton"), false);
        device.clickOn(device.find("sendButton"), false);

        Posting posting = awaitPostings(1).get(0);
        assertEquals(5, posting.photos.size());
        // Besides the posting itself, a completion notification titled with the app name and the
        // completion string must be posted by one of the started services.
        assertTrue(await(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return notificationTitled(string(R.string.app_name) + " " + string(R.string.write_service_complete_write)) != null ? Boolean.TRUE : null;
            }
        }));
    }

    @Test
    public void writeVoteWithTwoAnswers() {
        openWriteScreen("Vote");
        type(device.find("questionEditText"), "Where to go?");
        ViewGroup answers = (ViewGroup) device.find("answerLayout");
        List<View> fields = new ArrayList<View>();
        // Collects every EditText under the answer layout, depth first, so the first two found are
        // filled as the two answers.
        collect(answers, fields);
        type(fields.get(0), "Mountain");
        type(fields.get(1), "Sea");
        device.clickOn(device.find("sendButton"), false);

        Posting posting = awaitPostings(1).get(0);
        assertEquals("Where to go?", posting.vote.title);
        assertEquals(2, posting.vote.voteItems.size());
        assertEquals("Sea", posting.vote.voteItems.get(1).title);
    }

    /** The picker's shown photo cells, row by row. */
    private static void collectCells(View view, List<View> cells) {
        // Hidden subtrees are skipped entirely, so only cells a user could see and tap are
        // collected.
        if (!view.isShown()) {
            return;
        }
        // The positive id check skips views without an id, for which the resource name lookup
        // would throw. A matching cell is added without searching its children.
        if (view.getId() > 0 && view.getResources().getResourceEntryName(view.getId()).startsWith("grid_item_photoImage")) {
            cells.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectCells(((ViewGroup) view).getChildAt(i), cells);
            }
        }
    }

    /**
     * Depth-first walk that keeps every EditText in child order. Unlike collectCells it does not
     * check visibility.
     */
    private static void collect(ViewGroup group, List<View> fields) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                fields.add(child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, fields);
            }
        }
    }

    @Test
    public void writeScheduleOnADateAndTime() {
        openWriteScreen("Schedule");
        type(device.find("whatEditText"), "Picnic");
        // Tapping the hour field opens the time picker; the taps below choose 7, 30 and pm, then
        // confirm.
        device.clickOn(device.find("hourEditText"), false);
        tap("7");
        tap("30");
        tap("pm");
        tap("done");
        device.clickOn(device.find("sendButton"), false);

        Posting posting = awaitPostings(1).get(0);
        assertEquals("Picnic", posting.schedule.what);
        assertTrue(posting.schedule.isContainTimeValue);
        Calendar when = Calendar.getInstance();
        when.setTime(posting.schedule.when);
        // 7 pm on the 12-hour picker must be stored as 19 on the 24-hour clock, with 30 minutes.
        assertEquals(19, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, when.get(Calendar.MINUTE));
    }

    @Test
    public void writeMoneySplitWithBankAccount() {
        openWriteScreen("Money");
        type(device.find("moneyEditText"), "30000");
        // The split box must be ticked before the people field is filled.
        device.clickOn(device.find("nBBangCheckBox"), false);
        type(device.find("nBBangEditText"), "3");
        type(device.find("moneyAccountEditText"), "Joy Bank 123-456");
        device.clickOn(device.find("sendButton"), false);

        Posting posting = awaitPostings(1).get(0);
        assertEquals(3, posting.money.dutchTreatCount);
        assertEquals("Joy Bank 123-456", posting.money.account);
        // The account typed here must also be saved in preferences, so the next money posting can
        // start with it.
        assertEquals("Joy Bank 123-456", new JoyPreferences_(RuntimeEnvironment.getApplication()).getWriteMoneyAccount().get());
    }

    @Test
    public void moneySplitAmongNobodyShowsZero() {
        openWriteScreen("Money");
        type(device.find("moneyEditText"), "30000");
        device.clickOn(device.find("nBBangCheckBox"), false);
        // Splitting among zero people must show 0 rather than an error or an exception from the
        // division.
        type(device.find("nBBangEditText"), "0");

        assertEquals("0", ((TextView) device.find("nBBangResultTextView")).getText().toString());
    }

    @Test
    public void writeMenuItemGrowsFromNothingToItsHeight() {
        // A bare view with a 100 by 100 layout size is the animation's target; no activity is
        // needed.
        View item = new View(RuntimeEnvironment.getApplication());
        item.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        HeightAnimation grow = new HeightAnimation(item);
        // Sizes the animation for a 100 by 100 view inside a 200 by 200 parent. The steps below
        // start it at time 0 with a 100 ms duration.
        grow.initialize(100, 100, 200, 200);
        grow.setDuration(100);
        grow.setStartTime(0);
        // At time 0 the layout height must be 0, and at time 100, the end, it must be 100, the
        // height the view was created with.
        grow.getTransformation(0, new Transformation());
        assertEquals(0, item.getLayoutParams().height);
        grow.getTransformation(100, new Transformation());
        assertEquals(100, item.getLayoutParams().height);
    }

    @Test
    public void voteWithoutQuestionShowsTheCodesMessage() {
        openWriteScreen("Vote");
        // Sending with nothing filled must be refused locally: the write screen stays on top, the
        // toast shows, and no posting reaches the server.
        device.clickOn(device.find("sendButton"), false);

        assertEquals(WriteActivity_.class, device.top().getClass());
        assertEquals("Enter the question and at least two answers.", ShadowToast.getTextOfLatestToast());
        assertTrue(postings().isEmpty());
    }

    /**
     * Depth-first search from the given view that returns the first match, or null if none is
     * found.
     */
    private static View findMap(View view) {
        if (view instanceof GoogleMap) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findMap(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void writeLocationPickedByMapTap() throws Exception {
        openWriteScreen("Location");
        assertEquals(WriteLocationAttachMapActivity_.class, device.top().getClass());
        device.clickOn(device.find("confirmButton"), false); // "Allow the app to use your current location?"
        // Clicks the map view found in the top window's view tree to pick a point.
        device.clickOn(findMap(device.top().getWindow().getDecorView()), false);
        // The OK button is disabled until the picked point has been resolved, so the test waits
        // for it to be enabled before confirming.
        await(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return device.find("okButton").isEnabled() ? Boolean.TRUE : null;
            }
        });
        device.clickOn(device.find("okButton"), false);
        assertEquals(WriteActivity_.class, device.top().getClass());
        device.clickOn(device.find("sendButton"), false);

        Posting posting = awaitPostings(1).get(0);
        assertEquals(CardType.LOCATION, posting.type);
        // A loose 0.01 degree tolerance, since a tapped point is less exact than a searched venue.
        assertEquals(37.537, posting.location.latitude, 0.01);
    }

    private Notification notificationTitled(String title) {
        // Checks the notification manager reached through each started service. The first
        // notification whose title matches is returned, or null if none does.
        for (Service s : device.services()) {
            NotificationManager manager = (NotificationManager) s.getSystemService(Context.NOTIFICATION_SERVICE);
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                // String.valueOf turns a missing title into "null", so notifications without a
                // title do not throw here.
                if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                    return n;
                }
            }
        }
        return null;
    }

    @Test
    public void failedUploadNotifiesAndRetriesFromTheNotification() throws Exception {
        final String photo = png();
        device.putInGallery(photo);
        openWriteScreen("Photo");
        device.clickOn(device.find("grid_item_photoImage1"), false);
        device.clickOn(device.find("okButton"), false);
        // Deleting the picked file after it is chosen but before sending makes the upload fail.
        assertTrue(new File(photo).delete());
        device.clickOn(device.find("sendButton"), false);

        final String failed = string(R.string.app_name) + " " + string(R.string.write_service_fail_write);
        Notification failure = await(new java.util.concurrent.Callable<Notification>() {
            public Notification call() {
                return notificationTitled(failed);
            }
        });
        // A failed write must not leave a partial posting on the server.
        assertTrue(postings().isEmpty());

        // Recreates a readable image at the same path, so the retry can read the file the saved
        // write still refers to.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(photo));
        // Starts the intent the failure notification would fire, as if the user had tapped it,
        // then confirms the retry prompt.
        device.start(shadowOf(failure.contentIntent).getSavedIntent());
        device.clickOn(device.find(string(R.string.yes2)), false);

        // The retried write must produce one posting carrying the single photo.
        assertEquals(1, awaitPostings(1).get(0).photos.size());
    }
}
