package net.daum.android.joy.gui.posting.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import server.JoyTestRunner;

/** Jobs 27 to 37, 78 and 79: writing postings of each kind through the write screens and services, editing and deleting them. */
@RunWith(JoyTestRunner.class)
public class WriteJobsTest {

    /** The device's media store: rows for the images put in its gallery. */
    public static class Gallery extends ContentProvider {
        static final List<String> FILES = new ArrayList<String>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = FILES.size() - 1; i >= 0 && !uri.toString().contains("/video/"); i--) {
                Object[] row = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    String col = projection[k];
                    row[k] = col.equals(MediaStore.MediaColumns._ID) ? String.valueOf(i + 1) : col.equals(MediaStore.MediaColumns.DATA) ? FILES.get(i)
                            : col.equals("bucket_display_name") ? "Camera" : col.startsWith("date") ? 1765000000L + i : null;
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final DeviceShell device = new DeviceShell();
    private final List<ServiceController<? extends Service>> services = new ArrayList<ServiceController<? extends Service>>();
    private int startId;
    private Group group;

    /** Signs up, makes a group and opens the write screen of this kind from the home write menu. */
    private void openWriteScreen(String kind) {
        // A number of its own for each test: the server replacement outlives the tests' sandboxes.
        int n = Integer.getInteger("writeJobsTest.phone", 10) + 1;
        System.setProperty("writeJobsTest.phone", String.valueOf(n));
        TestAccounts.signUp("Mina", "+8210333300" + n);
        group = TestAccounts.createGroup("Hiking club");
        device.launch();
        device.clickOn(device.find("writeMenuButton"), false);
        tap(kind);
    }

    /** Taps the view a touch on this id or text lands on: it, or the nearest parent that takes clicks. */
    private void tap(String key) {
        View view = device.find(key);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        device.clickOn(view, false);
    }

    /** Runs the services the app started, as the system would, and returns the last one. */
    private Service runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (!intent.getComponent().getClassName().startsWith("net.daum.android.joy.service.")) {
                continue;
            }
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                ServiceController<? extends Service> running = null;
                for (ServiceController<? extends Service> s : services) {
                    if (s.get().getClass() == type) {
                        running = s;
                    }
                }
                if (running == null) {
                    running = Robolectric.buildService(type, intent).create();
                    services.add(running);
                }
                running.withIntent(intent).startCommand(0, ++startId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return services.isEmpty() ? null : services.get(services.size() - 1).get();
    }

    private List<Posting> postings() {
        return PostingServiceImpl.getInstance(RuntimeEnvironment.getApplication()).getTimeline(group.id, null).postings;
    }

    /** Lets the device run until the group holds this many postings (the services work on their own threads). */
    private List<Posting> awaitPostings(int count) {
        for (int i = 0; i < 40; i++) {
            device.settle();
            runStartedServices();
            List<Posting> postings = postings();
            if (postings.size() >= count) {
                return postings;
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("postings: " + postings().size());
    }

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
        assertNotNull(device.find("Hello there"));
    }

    @Test
    public void editThenDeleteMyPosting() throws Exception {
        openWriteScreen("Write");
        type(device.find("contentsEditText"), "First draft");
        device.clickOn(device.find("sendButton"), false);
        final String id = awaitPostings(1).get(0).id;

        tap("First draft");
        assertEquals(PostingDetailActivity_.class, device.top().getClass());
        device.clickOn(device.find("writerMenuButton"), false);
        device.clickOn(device.find("modifyButton"), false);
        assertEquals(WriteActivity_.class, device.top().getClass());
        type(device.find("contentsEditText"), "Second draft");
        device.clickOn(device.find("sendButton"), false);
        assertEquals("Second draft", await(new java.util.concurrent.Callable<String>() {
            public String call() {
                String text = PostingServiceImpl.getInstance(RuntimeEnvironment.getApplication()).getPosting(group.id, id).contents;
                return "Second draft".equals(text) ? text : null;
            }
        }));

        device.clickOn(device.find("writerMenuButton"), false);
        device.clickOn(device.find("deleteButton"), false);
        device.clickOn(device.find(string(R.string.yes2)), false);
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
        File f = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    private List<String> notificationTitles() {
        List<String> titles = new ArrayList<String>();
        for (ServiceController<? extends Service> s : services) {
            NotificationManager manager = (NotificationManager) s.get().getSystemService(Context.NOTIFICATION_SERVICE);
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                titles.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
            }
        }
        return titles;
    }

    @Test
    public void writePhotoPostingFromTheMediaStore() throws Exception {
        Robolectric.buildContentProvider(Gallery.class).create("media");
        Gallery.FILES.clear();
        for (int i = 0; i < 5; i++) {
            Gallery.FILES.add(png());
        }
        openWriteScreen("Photo");
        assertEquals(MediaStorePickerActivity.class, device.top().getClass());
        List<View> cells = new ArrayList<View>();
        collectCells(device.find("mediaPickerListView"), cells);
        assertEquals(5, cells.size());
        for (View cell : cells) {
            device.clickOn(cell, false);
        }
        assertEquals("5", ((TextView) device.find("selectCountTextView")).getText().toString());
        device.clickOn(device.find("okButton"), false);
        device.clickOn(device.find("sendButton"), false);

        Posting posting = awaitPostings(1).get(0);
        assertEquals(5, posting.photos.size());
        assertTrue(await(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return notificationTitles().contains(string(R.string.app_name) + " " + string(R.string.write_service_complete_write)) ? Boolean.TRUE : null;
            }
        }));
    }

    @Test
    public void writeVoteWithTwoAnswers() {
        openWriteScreen("Vote");
        type(device.find("questionEditText"), "Where to go?");
        ViewGroup answers = (ViewGroup) device.find("answerLayout");
        List<View> fields = new ArrayList<View>();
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
        if (!view.isShown()) {
            return;
        }
        if (view.getId() > 0 && view.getResources().getResourceEntryName(view.getId()).startsWith("grid_item_photoImage")) {
            cells.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectCells(((ViewGroup) view).getChildAt(i), cells);
            }
        }
    }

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
        assertEquals(19, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, when.get(Calendar.MINUTE));
    }

    @Test
    public void writeMoneySplitWithBankAccount() {
        openWriteScreen("Money");
        type(device.find("moneyEditText"), "30000");
        device.clickOn(device.find("nBBangCheckBox"), false);
        type(device.find("nBBangEditText"), "3");
        type(device.find("moneyAccountEditText"), "Joy Bank 123-456");
        device.clickOn(device.find("sendButton"), false);

        Posting posting = awaitPostings(1).get(0);
        assertEquals(3, posting.money.dutchTreatCount);
        assertEquals("Joy Bank 123-456", posting.money.account);
        assertEquals("Joy Bank 123-456", new JoyPreferences_(RuntimeEnvironment.getApplication()).getWriteMoneyAccount().get());
    }

    @Test
    public void voteWithoutQuestionShowsTheCodesMessage() {
        openWriteScreen("Vote");
        device.clickOn(device.find("sendButton"), false);

        assertEquals(WriteActivity_.class, device.top().getClass());
        assertEquals("Enter the question and at least two answers.", ShadowToast.getTextOfLatestToast());
        assertTrue(postings().isEmpty());
    }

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
        device.clickOn(findMap(device.top().getWindow().getDecorView()), false);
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
        assertEquals(37.537, posting.location.latitude, 0.01);
    }

    private Notification notificationTitled(String title) {
        for (ServiceController<? extends Service> s : services) {
            NotificationManager manager = (NotificationManager) s.get().getSystemService(Context.NOTIFICATION_SERVICE);
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                    return n;
                }
            }
        }
        return null;
    }

    @Test
    public void failedUploadNotifiesAndRetriesFromTheNotification() throws Exception {
        Robolectric.buildContentProvider(Gallery.class).create("media");
        Gallery.FILES.clear();
        final String photo = png();
        Gallery.FILES.add(photo);
        openWriteScreen("Photo");
        device.clickOn(device.find("grid_item_photoImage1"), false);
        device.clickOn(device.find("okButton"), false);
        device.clickOn(device.find("sendButton"), false);
        assertTrue(new File(photo).delete());
        runStartedServices();

        final String failed = string(R.string.app_name) + " " + string(R.string.write_service_fail_write);
        Notification failure = await(new java.util.concurrent.Callable<Notification>() {
            public Notification call() {
                return notificationTitled(failed);
            }
        });
        assertTrue(postings().isEmpty());

        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(photo));
        device.start(shadowOf(failure.contentIntent).getSavedIntent());
        device.clickOn(device.find(string(R.string.yes2)), false);

        assertEquals(1, awaitPostings(1).get(0).photos.size());
    }
}
