/*
 * Robolectric tests that drive the app's home screen through DeviceShell to exercise the group
 * storage and the screens reached from it. Each test seeds an account, a group and postings
 * through TestAccounts, launches the app, opens the storage pager and taps its tabs, items or
 * buttons. It then checks which activity is on top, which intent or service start the app queued,
 * or which toast appeared. Shared helpers write temporary image and media files, build postings of
 * each card type, and walk view trees to find the first shown storage item or count shown views of
 * an id. Other helpers drain queued service starts to find the download service.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.PixelFormat;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import com.google.android.gms.maps.GoogleMap;

import net.daum.android.joy.DeviceShell;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.TestAccounts;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.gui.SimpleMultiPhotoViewerActivity_;
import net.daum.android.joy.gui.UsageActivity_;
import net.daum.android.joy.gui.VideoViewerActivity_;
import net.daum.android.joy.gui.egg.EastEggActivity;
import net.daum.android.joy.gui.multimedia.MediaStoreFolderPickerActivity;
import net.daum.android.joy.gui.multimedia.MediaStorePickerActivity;
import net.daum.android.joy.gui.posting.PostingListActivity;
import net.daum.android.joy.gui.posting.detail.PostingDetailActivity_;
import net.daum.android.joy.gui.posting.write.WriteActivity_;
import net.daum.android.joy.model.Asset;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.write.LocationForWrite;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.model.write.UserForWrite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.JoyTestRunner;

/** Jobs 66 to 74: the group's storage, the media viewers and the media picker, the easter egg and the API usage screen. */
@RunWith(JoyTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StorageJobsTest {

    /**
     * Page indexes of the storage pager, in the same order as the tab button ids in tab(); tab()
     * asserts the pager's current item equals the index, so the two orders must stay in step.
     */
    private static final int PHOTO = 0, MEDIA = 1, LINK = 2, LOCATION = 3;

    /**
     * Instance field, so JUnit's fresh instance per test method gives each test its own
     * DeviceShell.
     */
    private final DeviceShell device = new DeviceShell();

    // ---------------------------------------------------------------- job 38: share a storage item

    @Test
    public void storageItemSharedFromTheViewerOffersItsPostingsLink() throws Exception {
        // Seeds a photo, a text with a URL, a location and a video, so the media tab has a video
        // as its first item.
        groupWithAssets("+821044440038");
        openStorage();
        // The asset is read from the item before tapping it, while the storage is still the top
        // screen.
        Asset video = tab(MEDIA).currentAsset;
        // The second argument of clickOn is false for a short tap; the long-press tests below pass
        // true.
        device.clickOn(tab(MEDIA), false);
        Activity viewer = device.top();
        assertEquals(AssetViewerActivity_.class, viewer.getClass());

        device.find("shareButton").performClick();
        Intent chooser = null;
        // The chooser is not started synchronously by the click, so this polls up to 300 rounds of
        // idling the main looper and sleeping 20 ms, about 6 seconds at most, and stops at the
        // first started activity.
        for (int i = 0; i < 300 && chooser == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            chooser = shadowOf(viewer).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT; its text must contain the
        // video's card id, tying the shared text to the posting.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(video.cardId));
    }

    // ---------------------------------------------------------------- the device's side

    private static String png() throws Exception {
        // Writes a 40×30 RGB PNG to a new temp file and returns its path, ready for
        // TestAccounts.upload.
        File f = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    /**
     * Writes a short fixed byte header to a temp file whose suffix callers choose: .mp4 for a
     * video posting, .m4a for a voice posting.
     */
    private static String media(String suffix) throws Exception {
        File f = File.createTempFile("clip", suffix);
        Files.write(f.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm'});
        return f.getPath();
    }

    // ---------------------------------------------------------------- postings through the app's repository

    private static PostingForWrite posting(CardType type, String contents) {
        // Only the type and contents are set; callers fill the type-specific fields (images,
        // location, key) afterwards.
        PostingForWrite p = new PostingForWrite();
        p.type = type;
        p.contents = contents;
        return p;
    }

    /**
     * Signs up with the given phone, creates a group and writes four postings in this order: a
     * photo, a text whose URL feeds the link tab, a location and a video. The group is returned
     * for callers that add or delete postings.
     */
    private static Group groupWithAssets(String phone) throws Exception {
        TestAccounts.signUp("Mina", phone);
        Group group = TestAccounts.createGroup("Hiking club");
        PostingForWrite photo = posting(CardType.PHOTO, "summit");
        // The PNG is uploaded first and the image object returned by the upload becomes the
        // posting's only image.
        photo.images = new ArrayList<>(Arrays.asList(TestAccounts.upload(png())));
        TestAccounts.writePosting(group.id, photo);
        TestAccounts.writePosting(group.id, posting(CardType.TEXT, "route at http://trails.example/route"));
        PostingForWrite place = posting(CardType.LOCATION, null);
        place.location = new LocationForWrite();
        place.location.title = "Base camp";
        place.location.address = "1 Mountain road";
        place.location.latitude = 37.5;
        place.location.longitude = 127.0;
        TestAccounts.writePosting(group.id, place);
        PostingForWrite video = posting(CardType.VIDEO, null);
        // A video posting refers to its upload only by the key returned from the upload.
        video.key = TestAccounts.upload(media(".mp4")).key;
        TestAccounts.writePosting(group.id, video);
        return group;
    }

    /**
     * Written after groupWithAssets in the voice test, which then expects the voice, not the
     * earlier video, as the media tab's first item.
     */
    private static void writeVoice(Group group) throws Exception {
        PostingForWrite voice = posting(CardType.VOICE, null);
        voice.key = TestAccounts.upload(media(".m4a")).key;
        TestAccounts.writePosting(group.id, voice);
    }

    // ---------------------------------------------------------------- screens

    /** Opens the storage and closes the group's dashboard, which covers it on the first visit. */
    private void openStorage() {
        // Launch, then the storage button, then the dashboard's close button; tab() fails if the
        // dashboard is still covering the storage.
        device.launch();
        device.clickOn(device.find("assetStatusButton"), false);
        device.clickOn(device.find("closeAssetDashboardButton"), false);
    }

    private GroupAssetBaseFragment storage() {
        // The cast works only while the home activity is on top, so call it before any viewer or
        // detail screen opens.
        return ((PostingListActivity) device.top()).getGroupAssetFragment();
    }

    /** Taps the tab of the storage page and returns the page's first item. */
    private AssetItemView tab(int page) {
        // Button ids indexed by the PHOTO, MEDIA, LINK and LOCATION constants.
        String[] tabs = {"photoFilterButton", "mediaFilterButton", "linkFilterButton", "locationFilterButton"};
        device.clickOn(device.find(tabs[page]), false);
        assertEquals(page, storage().pager.getCurrentItem());
        // Returns the first shown item of the page's list, or null for an empty page, which the
        // photo-posted-meanwhile test relies on.
        return firstItem(storage().adapters.get(page).listView.getRefreshableView());
    }

    /**
     * Depth-first search in child order. It returns the first AssetItemView that is shown, does
     * not search inside a matching item, skips items that are not shown, and yields null when
     * nothing matches.
     */
    private static AssetItemView firstItem(View v) {
        if (v instanceof AssetItemView && v.isShown()) {
            return (AssetItemView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                AssetItemView found = firstItem(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view that hands its work to another app; returns the intent the app sent. */
    private Intent tapToAnotherApp(View view) {
        view.performClick();
        // Peek reads the queued intent without removing it, and does so right after the click,
        // before settle() runs the device further.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        device.settle();
        return sent;
    }

    /** The intent that started the download service, or null. */
    private static Intent downloadServiceStart() {
        // Pops queued service starts one at a time and discards every start that is not the
        // download service, so a second call never sees the same start again; it returns null once
        // the queue is empty.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().equals("net.daum.android.joy.service.DownloadService_")) {
                return started;
            }
        }
        return null;
    }

    private static int count(View v, int id) {
        // Counts v itself and every descendant that has the id and is shown, so thumbnails hidden
        // in the layout are not counted.
        int n = v.getId() == id && v.isShown() ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += count(((ViewGroup) v).getChildAt(i), id);
            }
        }
        return n;
    }

    private static String text(View v) {
        // Throws ClassCastException when the view is not a TextView.
        return ((TextView) v).getText().toString();
    }

    // ---------------------------------------------------------------- job 66: browse the storage

    @Test
    public void storageShowsTheGroupsPhotosMediaLinksAndLocations() throws Exception {
        groupWithAssets("+821044440001");
        openStorage();

        assertNotNull(tab(PHOTO));
        // Each tab() call taps the tab again and re-reads its first item, so the assertions below
        // each switch the pager.
        assertEquals("Mina", text(tab(PHOTO).findViewById(R.id.writerTextView)));
        assertEquals(CardType.VIDEO.name(), tab(MEDIA).currentAsset.type.name());
        // The link tab's URL is extracted from the text posting's contents.
        assertEquals("http://trails.example/route", tab(LINK).currentAsset.link.permUrl);
        assertEquals("Base camp", tab(LOCATION).currentAsset.location.title);
    }

    @Test
    public void storageLoadsOlderLinksWhenScrolledToTheEnd() throws Exception {
        TestAccounts.signUp("Mina", "+821044440002");
        Group group = TestAccounts.createGroup("Reading club");
        // Writes 41 text postings, each containing a distinct URL, so the link tab has 41 links.
        for (int i = 0; i < 41; i++) {
            TestAccounts.writePosting(group.id, posting(CardType.TEXT, "book " + i + " http://books.example/" + i));
        }
        openStorage();
        tab(LINK);
        AssetListAdapter links = storage().adapters.get(LINK);
        // The first load holds 39 links and leaves older-page loading enabled; the remaining 2
        // must arrive by scrolling.
        assertEquals(39, links.getAssets().size());
        assertTrue(links.isPrevEnabled());

        ListView list = links.listView.getRefreshableView();
        // Swipes up at most 20 times until the last row is visible; the extra swipe below then
        // pulls past the end to request the older page.
        for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            device.swipe(list, "up");
        }
        device.swipe(list, "up");

        // After the older page, all 41 links are present and no older page remains.
        assertEquals(41, links.getAssets().size());
        assertFalse(links.isPrevEnabled());
    }

    // ---------------------------------------------------------------- job 67: a storage photo

    @Test
    public void storagePhotoOpensInTheViewerWhichLeadsToItsPosting() throws Exception {
        groupWithAssets("+821044440003");
        openStorage();

        // A storage photo opens its viewer as a dialog over the home screen, not as a new
        // activity.
        device.clickOn(tab(PHOTO), false);
        assertNotNull(device.shownDialog());
        assertNotNull(device.find("photoPager"));
        assertEquals("by Mina", text(device.find("assetWriterTextView")));

        // From the viewer, the posting button opens the detail of the posting the photo came from,
        // found by its contents.
        device.clickOn(device.find("postingDetailButton"), false);
        assertEquals(PostingDetailActivity_.class, device.top().getClass());
        assertNotNull(device.find("summit"));
    }

    @Test
    public void storagePhotoOpensInTheViewerAfterTheHomeIsBuiltAgainInTheNewGroupsColour() throws Exception {
        TestAccounts.signUp("Mina", "+821044440024");
        device.launch();
        // The group is created through the UI with a chosen colour, which rebuilds the home screen
        // before the storage is used.
        device.clickOn(device.find("createGroupButton"), false);
        ((TextView) device.find("groupNameEditText")).setText("Climbers");
        device.clickOn(device.find("groupColorImageView#3"), false);
        device.clickOn(device.find("submitButton"), false);
        PostingForWrite photo = posting(CardType.PHOTO, "summit");
        photo.images = new ArrayList<>(Arrays.asList(TestAccounts.upload(png())));
        // The photo is written to the group now shown on top, because the group was created
        // through the UI and its id is known only there.
        TestAccounts.writePosting(((PostingListActivity) device.top()).getGroupId(), photo);
        // The storage is opened by hand here because openStorage() would launch the app again.
        device.clickOn(device.find("assetStatusButton"), false);
        device.clickOn(device.find("closeAssetDashboardButton"), false);

        device.clickOn(tab(PHOTO), false);
        assertNotNull(device.shownDialog());
        assertNotNull(device.find("photoPager"));
    }

    @Test
    public void storagePhotoDownloadHandsThePhotoToTheDownloadService() throws Exception {
        groupWithAssets("+821044440016");
        openStorage();
        // The asset is captured before the tap that opens the viewer.
        Asset photo = tab(PHOTO).currentAsset;

        device.clickOn(tab(PHOTO), false);
        device.clickOn(device.find("downloadButton"), false);

        Intent download = downloadServiceStart();
        net.daum.android.joy.model.Posting posting = (net.daum.android.joy.model.Posting) download.getSerializableExtra("EXTRA_POSTING");
        // The service receives a posting whose first photo URL matches the tapped storage photo.
        assertEquals(photo.photo.url, posting.photos.get(0).url);
    }

    @Test
    public void aPhotoPostedMeanwhileShowsWhenItsTabIsOpenedAgain() throws Exception {
        TestAccounts.signUp("Mina", "+821044440090");
        Group group = TestAccounts.createGroup("Hiking club");
        openStorage();
        // The new group has no photos yet, so the photo page holds no item.
        assertNull(tab(PHOTO));
        PostingForWrite photo = posting(CardType.PHOTO, "summit");
        photo.images = new ArrayList<>(Arrays.asList(TestAccounts.upload(png())));
        TestAccounts.writePosting(group.id, photo);

        // Switching away and back to the photo tab must reload it and show the photo written in
        // between.
        tab(LINK);
        assertNotNull(tab(PHOTO));
    }

    @Test
    public void emptyStorageSaysItHasNoPhotosYet() throws Exception {
        TestAccounts.signUp("Mina", "+821044440017");
        TestAccounts.createGroup("New club");
        openStorage();

        // An empty storage shows the photo page's empty-state title as text somewhere on screen.
        assertNotNull(device.find(RuntimeEnvironment.getApplication().getString(R.string.groupasset_photo_empty_title)));
    }

    // ---------------------------------------------------------------- job 68: video and voice

    @Test
    public void storageVideoPlaysInTheVideoViewer() throws Exception {
        groupWithAssets("+821044440004");
        openStorage();

        Asset video = tab(MEDIA).currentAsset;
        device.clickOn(tab(MEDIA), false);
        assertEquals(AssetViewerActivity_.class, device.top().getClass());
        // The storage video first opens the asset viewer; its play control then starts the video
        // viewer.
        device.clickOn(device.find("playImageView"), false);

        assertEquals(VideoViewerActivity_.class, device.top().getClass());
        // The video viewer gets the asset's streaming URL in its streamingUrl extra.
        assertEquals(video.video.streamingUrl, device.top().getIntent().getStringExtra("streamingUrl"));
    }

    @Test
    public void storageVideoDownloadChecksThePostingThenHandsTheVideoToTheDownloadService() throws Exception {
        groupWithAssets("+821044440019");
        openStorage();
        Asset video = tab(MEDIA).currentAsset;
        device.clickOn(tab(MEDIA), false);

        device.clickOn(device.find("downloadButton"), false);

        // The service receives the posting itself: same id as the asset's card id and the same
        // video streaming URL.
        net.daum.android.joy.model.Posting posting = (net.daum.android.joy.model.Posting) downloadServiceStart().getSerializableExtra("EXTRA_POSTING");
        assertEquals(video.cardId, posting.id);
        assertEquals(video.video.streamingUrl, posting.video.streamingUrl);
    }

    @Test
    public void storageVideoWhosePostingWasDeletedSaysItCannotBeLoaded() throws Exception {
        Group group = groupWithAssets("+821044440020");
        openStorage();
        Asset video = tab(MEDIA).currentAsset;
        device.clickOn(tab(MEDIA), false);
        // Deletes the posting after the viewer is open, so the download's check of the posting
        // fails.
        net.daum.android.joy.facade.PostingServiceImpl.getInstance(RuntimeEnvironment.getApplication()).deletePosting(group.id, video.cardId);

        device.clickOn(device.find("downloadButton"), false);

        // No download service start may be queued, and the loading-failure message is toasted
        // instead.
        assertNull(downloadServiceStart());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_loading_fail_description), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storageVoicePlaysInThePlayer() throws Exception {
        Group group = groupWithAssets("+821044440005");
        writeVoice(group);
        openStorage();

        Asset voice = tab(MEDIA).currentAsset;
        assertEquals("VOICE", voice.type.name());
        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // it; this registers a 59000 ms duration with no preparation delay for the voice's URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.voice.streamingUrl), new ShadowMediaPlayer.MediaInfo(59000, 0));
        device.clickOn(tab(MEDIA), false);
        assertEquals(AssetViewerActivity_.class, device.top().getClass());

        View player = device.find("voicePlayerView");
        device.clickOn(player.findViewById(R.id.voicePlayButton), false);

        // Reads the player view's private mediaPlayer field by reflection; renaming that field
        // breaks this test.
        java.lang.reflect.Field field = net.daum.android.joy.gui.view.VoicePlayerView.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        android.media.MediaPlayer playing = (android.media.MediaPlayer) field.get(player);
        assertNotNull(playing);
        assertTrue(playing.isPlaying());
    }

    // ---------------------------------------------------------------- job 69: locations on the map

    @Test
    public void storageLocationShowsOnTheMapAndOpensInTheMapApp() throws Exception {
        groupWithAssets("+821044440006");
        openStorage();

        device.clickOn(tab(LOCATION), false);
        assertEquals(AssetLocationViewerActivity_.class, device.top().getClass());
        // DeviceShell resolves the map fragment id to its GoogleMap, whose single marker must
        // carry the location's title.
        GoogleMap map = (GoogleMap) device.find("mapFragment");
        assertEquals(1, map.getMarkers().size());
        assertEquals("Base camp", map.getMarkers().get(0).getTitle());

        Intent geo = tapToAnotherApp(device.find("toappButton"));
        // The map-app intent's geo URI is built from latitude and longitude: 37.5 and 127.0 give
        // "geo:37.5,127.0".
        assertEquals("geo:37.5,127.0", geo.getDataString());
    }

    // ---------------------------------------------------------------- job 70: links and the posting behind an item

    @Test
    public void storageLinkOpensTheBrowserAndALongPressOpensOnlyThePosting() throws Exception {
        groupWithAssets("+821044440007");
        openStorage();

        // A short tap on a link item hands the URL to the browser as ACTION_VIEW.
        Intent browser = tapToAnotherApp(tab(LINK));
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://trails.example/route", browser.getDataString());

        // A long press on the same link item opens the posting detail instead.
        device.clickOn(tab(LINK), true);
        assertEquals(PostingDetailActivity_.class, device.top().getClass());
        assertNotNull(device.find("route at http://trails.example/route"));

        device.back();
        // A long press on the photo item also opens the detail; after going back, no photo viewer
        // dialog may be open.
        device.clickOn(tab(PHOTO), true);
        assertEquals(PostingDetailActivity_.class, device.top().getClass());
        device.back();
        assertNull("the release does not also tap the photo open", device.shownDialog());
    }

    // ---------------------------------------------------------------- job 71: the simple multi-photo viewer

    @Test
    public void profilePhotoOpensInTheSimplePhotoViewer() throws Exception {
        TestAccounts.signUp("Mina", "+821044440008");
        TestAccounts.createGroup("Hiking club");
        UserForWrite me = new UserForWrite();
        // The uploaded PNG becomes the signed-up user's profile image through the repository,
        // before launch, so the menu shows a profile photo.
        me.image = TestAccounts.upload(png());
        JoyBaseApplication app = JoyBaseApplication.getInstance();
        AppUserRepository.getInstance(app).authenticateUser(app.getJoyUserId(), me);
        device.launch();

        // Opens the side menu, then climbs from the photo's image view to its enclosing profile
        // layout and taps that layout.
        device.clickOn(device.find("leftSlidingButton"), false);
        View profile = device.find("myPhotoImageView");
        while (profile.getId() != R.id.profileLayout) {
            profile = (View) profile.getParent();
        }
        device.clickOn(profile, false);
        // The profile screen's image opens the simple multi-photo viewer titled with the profile
        // photo title.
        device.clickOn(device.find("profileImageView"), false);

        assertEquals(SimpleMultiPhotoViewerActivity_.class, device.top().getClass());
        assertEquals(app.getString(R.string.profile_photo_viewer_title), text(device.find("titleTextView")));
        assertNotNull(device.find("photoPager"));
    }

    // ---------------------------------------------------------------- job 72: pick or capture media

    private Activity openPhotoWriteWithGallery(String phone, int photos) throws Exception {
        TestAccounts.signUp("Mina", phone);
        Group group = TestAccounts.createGroup("Hiking club");
        // Creates the requested number of PNGs and puts them in the device gallery for the picker
        // to list.
        String[] files = new String[photos];
        for (int i = 0; i < photos; i++) {
            files[i] = png();
        }
        device.putInGallery(files);
        device.launch();
        // Opens photo writing for the new group as if chosen from the write menu; the result is
        // the activity on top afterwards, which the first picker test expects to be the media
        // picker.
        return device.start(WriteActivity_.builder(device.top()).cardType(CardType.PHOTO).fromWriteMenu(true).groupId(group.id).get());
    }

    @Test
    public void pickerReturnsTheChosenPhotosToTheWriteScreen() throws Exception {
        assertEquals(MediaStorePickerActivity.class, openPhotoWriteWithGallery("+821044440009", 2).getClass());

        // Grid items are numbered from 1; tapping two selects both, and the counter shows the
        // count.
        device.clickOn(device.find("grid_item_photoImage1"), false);
        device.clickOn(device.find("grid_item_photoImage2"), false);
        assertEquals("2", text(device.find("selectCountTextView")));
        device.clickOn(device.find("okButton"), false);

        assertEquals(WriteActivity_.class, device.top().getClass());
        // The write screen must show exactly two shown photo thumbnails.
        assertEquals(2, count(device.find("photoListLayout"), R.id.gridItemPhotoImageView));
    }

    @Test
    public void pickerStopsAtItsCountLimit() throws Exception {
        openPhotoWriteWithGallery("+821044440013", 3);
        // Starts another picker on top with a limit of 2 as the last argument, matched by the
        // counter and the toast below.
        MediaStorePickerActivity.launchPicker(device.top(), 0, 40825, 2);
        device.settle();

        // Taps three photos against a limit of 2: the third is refused, the counter stays at 2 and
        // the limit message is toasted.
        for (int i = 1; i <= 3; i++) {
            device.clickOn(device.find("grid_item_photoImage" + i), false);
        }

        assertEquals("2", text(device.find("selectCountTextView")));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.media_picker_no_more_select, 2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerPicksFromTheChosenFolder() throws Exception {
        openPhotoWriteWithGallery("+821044440010", 1);

        // The folder button opens the folder picker; choosing the folder by its shown name returns
        // to the photo picker.
        device.clickOn(device.find("selectFolderImageButton"), false);
        assertEquals(MediaStoreFolderPickerActivity.class, device.top().getClass());
        device.clickOn(device.find("Camera"), false);

        assertEquals(MediaStorePickerActivity.class, device.top().getClass());
        assertNotNull(device.find("grid_item_photoImage1"));
    }

    @Test
    public void pickerCameraButtonAsksTheCameraApp() throws Exception {
        openPhotoWriteWithGallery("+821044440011", 1);

        Intent capture = tapToAnotherApp(device.find("capturePhotoImageButton"));
        // The camera button asks another app for an image capture.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
    }

    @Test
    public void pickerOkWithNothingChosenSaysToPickOne() throws Exception {
        openPhotoWriteWithGallery("+821044440012", 1);

        // OK with nothing selected keeps the picker on top and toasts a prompt to choose.
        device.clickOn(device.find("okButton"), false);

        assertEquals(MediaStorePickerActivity.class, device.top().getClass());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.media_picker_need_select), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentPhotoPickerTakesOnePhotoAndReturnsAtOnce() throws Exception {
        groupWithAssets("+821044440018");
        device.putInGallery(png(), png());
        openStorage();
        // A long press on the link item opens the text posting's detail, where a photo comment can
        // be written.
        device.clickOn(tab(LINK), true);
        assertEquals(PostingDetailActivity_.class, device.top().getClass());

        device.clickOn(device.find("writePhotoCommentImageView"), false);
        assertEquals(MediaStorePickerActivity.class, device.top().getClass());
        // The comment picker takes a single photo: one tap leaves the picker for the comment
        // upload screen without an OK step.
        device.clickOn(device.find("grid_item_photoImage1"), false);

        assertEquals(net.daum.android.joy.gui.posting.detail.PostingDetailCommentUploadPhotoActivity_.class, device.top().getClass());
    }

    // ---------------------------------------------------------------- job 73: the easter egg

    @Test
    @Config(shadows = DeviceShell.Surfaces.class)
    public void locationTabLongPressOpensTheGameWhichPlays() throws Exception {
        groupWithAssets("+821044440013");
        UserForWrite me = new UserForWrite();
        // Gives the player a profile photo; the next test runs the game without one.
        me.image = TestAccounts.upload(png());
        JoyBaseApplication app = JoyBaseApplication.getInstance();
        AppUserRepository.getInstance(app).authenticateUser(app.getJoyUserId(), me);
        openStorage();

        // A long press on the location tab opens the game instead of switching tabs.
        device.clickOn(device.find("locationFilterButton"), true);
        Activity game = device.top();
        assertEquals(EastEggActivity.class, game.getClass());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Press Menu Key To Game Start"));

        // The menu key starts the game; touches go to the content view's first child, and both
        // must be consumed.
        device.pressMenu();
        View surface = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0)));
        assertTrue(surface.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 300, 0)));
        device.back();
        // Back returns home; the top activity is a direct subclass of PostingListActivity.
        assertEquals(PostingListActivity.class, device.top().getClass().getSuperclass());
        // After 100 ms, no live thread may still have a frame in the game's loop class, so leaving
        // the game screen must end its thread.
        Thread.sleep(100);
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                assertFalse("the game loop stops with its screen", frame.getClassName().endsWith("egg.GameThread"));
            }
        }
    }

    @Test
    @Config(shadows = DeviceShell.Surfaces.class)
    public void playerWithoutAProfilePhotoOpensTheGameWhichPlays() throws Exception {
        // Same flow with no profile photo set, so the game must start and take touches without
        // one.
        groupWithAssets("+821044440023");
        openStorage();

        device.clickOn(device.find("locationFilterButton"), true);
        Activity game = device.top();
        assertEquals(EastEggActivity.class, game.getClass());

        device.pressMenu();
        View surface = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0)));
        assertTrue(surface.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 300, 0)));
        device.back();
    }

    // ---------------------------------------------------------------- job 74: API usage

    @Test
    public void titleLongPressInADebugBuildShowsTheApiCallsMade() throws Exception {
        TestAccounts.signUp("Mina", "+821044440014");
        TestAccounts.createGroup("Hiking club");
        // Marks the application debuggable before launch; the usage screen opens from the title
        // only in that case, as the next test checks.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        device.launch();

        device.clickOn(device.find("titleTextView"), true);

        assertEquals(UsageActivity_.class, device.top().getClass());
        android.widget.ListView calls = (android.widget.ListView) device.find("listView"); // sorted by total time
        boolean listed = false;
        // Builds each row through the adapter with no recycled view and looks for the groups-list
        // GET call among the rows' first text.
        for (int i = 0; i < calls.getCount(); i++) {
            View row = calls.getAdapter().getView(i, null, calls);
            listed |= ((TextView) row.findViewById(android.R.id.text1)).getText().toString().equals("GET /storyg/v1/groups.json");
        }
        assertTrue(listed);
    }

    @Test
    public void titleLongPressInAReleaseBuildStaysHome() throws Exception {
        TestAccounts.signUp("Mina", "+821044440015");
        TestAccounts.createGroup("Hiking club");
        device.launch();

        // Without the debuggable flag, the same long press leaves home on top and opens no dialog.
        device.clickOn(device.find("titleTextView"), true);

        assertEquals(PostingListActivity.class, device.top().getClass().getSuperclass());
        assertNull(device.shownDialog());
    }
}
