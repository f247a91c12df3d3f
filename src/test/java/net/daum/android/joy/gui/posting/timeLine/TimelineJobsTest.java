/*
 * Robolectric tests of a group's timeline on the home screen and of the posting photo viewer,
 * driven through DeviceShell. Each test signs up a user, creates a group and writes postings
 * through TestAccounts, then launches the app. It then taps, swipes or long-presses, and checks
 * the timeline adapter's items, the posting stored by PostingServiceImpl, toasts or the activity
 * on top. groupOf, notice and schedule build the fixtures. timeline() reads the adapter from the
 * home activity on top, so it only works while that screen is shown.
 */
package net.daum.android.joy.gui.posting.timeLine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import net.daum.android.joy.DeviceShell;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.TestAccounts;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.gui.posting.PostingListActivity;
import net.daum.android.joy.gui.posting.PostingPhotoViewerActivity_;
import net.daum.android.joy.gui.posting.detail.PostingDetailActivity_;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.write.JoyImage;
import net.daum.android.joy.model.write.LocationForWrite;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.service.DownloadService_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.JoyTestRunner;

/** Jobs 23, 24, 26, 44: the timeline of a group, its filters, likes and the writers' profiles. */
@RunWith(JoyTestRunner.class)
public class TimelineJobsTest {

    /**
     * Instance field, so each test method gets its own DeviceShell.
     */
    private final DeviceShell device = new DeviceShell();

    // ---------------------------------------------------------------- job 43: the posting photo viewer

    /** Opens the viewer on the first of three photos of a posting, from its detail. */
    private Posting openPhotoViewerOfThreePhotos(String phone) throws Exception {
        // Writes one photo posting with three uploaded PNGs 8, 9 and 10 pixels wide. It launches,
        // opens the card's detail and taps its left image to reach the photo viewer. The written
        // posting is returned for URL comparisons.
        Group group = groupOf("Yuna", phone);
        PostingForWrite photos = new PostingForWrite();
        photos.type = CardType.PHOTO;
        photos.images = new ArrayList<JoyImage>();
        for (int i = 0; i < 3; i++) {
            File file = File.createTempFile("photo", ".png");
            ImageIO.write(new BufferedImage(8 + i, 8, BufferedImage.TYPE_INT_RGB), "png", file);
            photos.images.add(TestAccounts.upload(file.getPath()));
        }
        Posting written = TestAccounts.writePosting(group, photos);
        device.launch();
        device.clickOn(device.find("listItemLayout"), false);
        device.clickOn(device.find("leftImageView"), false);
        assertEquals(PostingPhotoViewerActivity_.class, device.top().getClass());
        return written;
    }

    @Test
    public void photoViewerNextAndPreviousShowTheOtherPhotoAndItsIndex() throws Exception {
        openPhotoViewerOfThreePhotos("+821022239901");
        TextView count = (TextView) device.find("photoCountTextView");
        ViewPager pager = (ViewPager) device.find("photoPager");
        // The counter is 1-based while the pager is 0-based: pager item 1 shows "2 / 3".
        assertEquals("1 / 3", count.getText().toString());

        device.clickOn(device.find("nextPhotoButton"), false);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 / 3", count.getText().toString());
        // Previous from the second photo goes back to item 0 and "1 / 3".
        device.clickOn(device.find("prevPhotoButton"), false);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1 / 3", count.getText().toString());
    }

    @Test
    public void photoViewerDownloadHandsTheShownPhotoToTheDownloadService() throws Exception {
        Posting written = openPhotoViewerOfThreePhotos("+821022239902");
        // Moves to the second photo before downloading, so the service must get that photo and not
        // the first.
        device.clickOn(device.find("nextPhotoButton"), false);
        device.clickOn(device.find("downloadButton"), false);

        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Drains queued service starts until the download service's start is found.
        while (started != null && !started.getComponent().getClassName().equals(DownloadService_.class.getName())) {
            started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        Posting download = (Posting) started.getSerializableExtra("EXTRA_POSTING");
        // The downloaded posting carries only the shown photo: one photo whose URL is the written
        // posting's second photo URL.
        assertEquals(1, download.photos.size());
        assertEquals(written.photos.get(1).url, download.photos.get(0).url);
    }

    private TimeLineAdapter timeline() {
        // Only valid while a PostingListActivity is on top.
        return ((PostingListActivity) device.top()).getTimeLineFragment().adapter;
    }

    /**
     * No type is set; the notice flag alone makes the notice filter pick this posting.
     */
    private static Posting notice(Group group, String contents) {
        PostingForWrite posting = new PostingForWrite();
        posting.contents = contents;
        posting.isNotice = true;
        return TestAccounts.writePosting(group, posting);
    }

    /**
     * The title is also used as the contents, so the card can be found by its text.
     */
    private static Posting schedule(Group group, String what) {
        PostingForWrite posting = new PostingForWrite();
        posting.type = CardType.SCHEDULE;
        posting.whenOn = "2027-03-01";
        posting.what = what;
        posting.contents = what;
        return TestAccounts.writePosting(group, posting);
    }

    /**
     * The group name is derived from the user's name; the group is returned for writing postings.
     */
    private Group groupOf(String name, String phone) {
        TestAccounts.signUp(name, phone);
        return TestAccounts.createGroup(name + "'s club");
    }

    @Test
    public void timelineShowsPostingsOfEveryKindNewestFirst() {
        Group group = groupOf("Mina", "+821022230001");
        TestAccounts.writeText(group, "first walk");
        // Writes six postings in order: text, vote, schedule, money, location, text.
        PostingForWrite vote = new PostingForWrite();
        vote.type = CardType.VOTE;
        vote.title = "Where next?";
        vote.voteItems = new ArrayList<String>(Arrays.asList("Hill", "Lake"));
        TestAccounts.writePosting(group, vote);
        schedule(group, "Spring walk");
        PostingForWrite money = new PostingForWrite();
        money.type = CardType.MONEY;
        money.amount = 30000d;
        money.dutchTreat = 3;
        money.account = "Joy bank 123";
        TestAccounts.writePosting(group, money);
        PostingForWrite place = new PostingForWrite();
        place.type = CardType.LOCATION;
        place.location = new LocationForWrite();
        place.location.title = "Trailhead";
        place.location.address = "1 Hill road";
        place.location.latitude = 37.5;
        place.location.longitude = 127.0;
        TestAccounts.writePosting(group, place);
        TestAccounts.writeText(group, "second walk");

        device.launch();
        TimeLineAdapter adapter = timeline();
        // The adapter lists all six newest first, so the last written text is item 0 and the first
        // written text is item 5.
        assertEquals(6, adapter.getCount());
        assertEquals("second walk", adapter.getItem(0).contents);
        assertEquals(CardType.LOCATION, adapter.getItem(1).type);
        assertEquals(CardType.MONEY, adapter.getItem(2).type);
        assertEquals(CardType.SCHEDULE, adapter.getItem(3).type);
        assertEquals(CardType.VOTE, adapter.getItem(4).type);
        assertEquals("first walk", adapter.getItem(5).contents);
        assertNotNull(device.find("second walk"));
    }

    @Test
    public void aLinkCardThatHasNoContentCardStillShowsInTheTimeline() {
        Group group = groupOf("Mina", "+821022230011");
        PostingForWrite link = new PostingForWrite();
        link.type = CardType.LINK;
        // A link posting written with contents only; it must still count as a timeline card next
        // to the text posting.
        link.contents = "trail map http://maps.example/trail";
        TestAccounts.writePosting(group, link);
        TestAccounts.writeText(group, "see the map");

        device.launch();
        assertEquals(2, timeline().getCount());
        assertNotNull(device.find("see the map"));
    }

    @Test
    public void pullToRefreshBringsNewPostings() {
        Group group = groupOf("Jun", "+821022230002");
        TestAccounts.writeText(group, "old news");
        device.launch();
        assertEquals(1, timeline().getCount());

        // The posting is written after launch, so only a pull-down refresh can show it.
        TestAccounts.writeText(group, "fresh news");
        device.swipe(device.find("timeLineListView"), "down");
        assertEquals(2, timeline().getCount());
        assertEquals("fresh news", timeline().getItem(0).contents);
        // The new posting lands at index 0, and the refresh indicator must be off once loading
        // ends.
        assertFalse(timeline().listView.isRefreshing());
    }

    @Test
    public void scrollingToTheEndLoadsThePreviousPage() {
        Group group = groupOf("Sora", "+821022230003");
        // 25 notes, one more page than the 20 loaded at launch.
        for (int i = 1; i <= 25; i++) {
            TestAccounts.writeText(group, "note " + i);
        }
        device.launch();
        assertEquals(20, timeline().getCount());

        // Swipes up at most 20 times, stopping once all 25 are loaded.
        for (int i = 0; i < 20 && timeline().getCount() < 25; i++) {
            device.swipe(device.find("timeLineListView"), "up");
        }
        assertEquals(25, timeline().getCount());
        // The oldest note ends at the last index, 24.
        assertEquals("note 1", timeline().getItem(24).contents);
    }

    @Test
    public void noticeFilterShowsOnlyNotices() {
        Group group = groupOf("Hana", "+821022230004");
        notice(group, "Meet at nine");
        TestAccounts.writeText(group, "plain talk");
        device.launch();
        assertEquals(2, timeline().getCount());

        // The notice filter keeps only the notice, toasts its guide and shows the filter's
        // description.
        device.clickOn(device.find("noticeFilterButton"), false);
        assertEquals(1, timeline().getCount());
        assertEquals("Meet at nine", timeline().getItem(0).contents);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.timeline_notice_filter_guide_desc),
                ShadowToast.getTextOfLatestToast());
        assertNotNull(device.find(RuntimeEnvironment.getApplication().getString(R.string.timeline_notice_filter_desc)));

        // The header's back control clears the filter and restores both postings.
        device.clickOn(device.find("headerPrevImageView"), false);
        assertEquals(2, timeline().getCount());
    }

    @Test
    public void scheduleFilterShowsOnlySchedules() {
        Group group = groupOf("Yuri", "+821022230005");
        schedule(group, "Picnic");
        TestAccounts.writeText(group, "plain talk");
        device.launch();

        // The schedule filter keeps only the schedule card and shows its description.
        device.clickOn(device.find("scheduleFilterButton"), false);
        assertEquals(1, timeline().getCount());
        assertEquals(CardType.SCHEDULE, timeline().getItem(0).type);
        assertNotNull(device.find(RuntimeEnvironment.getApplication().getString(R.string.timeline_schedule_filter_desc)));
    }

    @Test
    public void likeAndUnlikeAPosting() {
        Group group = groupOf("Dami", "+821022230006");
        Posting written = TestAccounts.writeText(group, "nice view");
        device.launch();

        // The first tap likes the posting: the stored posting is liked with a count of 1, and the
        // label shows "1".
        device.clickOn(device.find("likeTextView"), false);
        Posting stored = PostingServiceImpl.getInstance(JoyBaseApplication.getInstance()).getPosting(group.id, written.id);
        assertTrue(stored.isLiking());
        assertEquals(Integer.valueOf(1), stored.likeCount);
        assertEquals("1", ((TextView) device.find("likeTextView")).getText().toString());

        // The second tap unlikes it; the label shows an empty string rather than "0".
        device.clickOn(device.find("likeTextView"), false);
        stored = PostingServiceImpl.getInstance(JoyBaseApplication.getInstance()).getPosting(group.id, written.id);
        assertFalse(stored.isLiking());
        assertEquals("", ((TextView) device.find("likeTextView")).getText().toString());
    }

    @Test
    public void tappingACardOpensItsDetail() {
        Group group = groupOf("Bora", "+821022230007");
        TestAccounts.writeText(group, "open me");
        device.launch();

        // Tapping the card opens its detail, where its contents are shown.
        device.clickOn(device.find("listItemLayout"), false);
        assertEquals(PostingDetailActivity_.class, device.top().getClass());
        assertNotNull(device.find("open me"));
    }

    @Test
    public void tappingTheAvatarOpensTheWritersProfile() {
        Group group = groupOf("Nari", "+821022230008");
        TestAccounts.writeText(group, "hello");
        device.launch();

        device.clickOn(device.find("profileImageView"), false);
        // The writer's profile opens as a dialog fragment found by its tag, showing the writer's
        // name.
        DialogFragment profile = (DialogFragment) ((FragmentActivity) device.top()).getSupportFragmentManager()
                .findFragmentByTag("ProfileViewFragmentTag");
        assertNotNull(profile);
        assertEquals("Nari", ((TextView) profile.getView().findViewById(R.id.nameTextView)).getText().toString());
    }

    @Test
    public void aFiltersGuideShowsOnlyTheFirstTime() {
        Group group = groupOf("Ella", "+821022230009");
        notice(group, "Rules");
        device.launch();

        // The first notice-filter tap shows the guide toast.
        device.clickOn(device.find("noticeFilterButton"), false);
        assertEquals(1, ShadowToast.shownToastCount());
        device.clickOn(device.find("headerPrevImageView"), false);
        // Clearing and reapplying the filter shows no second toast, so the count stays 1 while the
        // filter still works.
        device.clickOn(device.find("noticeFilterButton"), false);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(1, timeline().getCount());
    }
}
