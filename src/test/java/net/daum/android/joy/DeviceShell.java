package net.daum.android.joy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ActivityManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.service.notification.StatusBarNotification;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonObject;

import server.JoyTestRunner;

/**
 * The device's part of the start command: boots the app under Robolectric as a device would (the
 * application, then the launcher activity through its MAIN/LAUNCHER intent), follows the
 * activities it starts, prints what the screen shows, writes a screenshot, and takes plain
 * commands on standard input. Tests use it to drive the app the same way.
 */
@RunWith(JoyTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceShell {

    /** The number the server replacement's messages come from, as the phone shows it. */
    public static final String SMS_SENDER = "+15550100";
    /** The phone's home screen, whose task is the running one while the app is left. */
    private static final ComponentName LAUNCHER = new ComponentName("com.android.launcher", "Home");

    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<ActivityController<? extends Activity>>();
    private final Deque<Integer> requestCodes = new ArrayDeque<Integer>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new LinkedHashMap<Class<?>, ServiceController<? extends Service>>();
    private int startIds;
    private int servicesSeen;
    private int toastsSeen;
    private CharSequence clipSeen;
    /** What the screen draws each frame into. */
    private Bitmap frame;
    /** The app was left with the HOME key: its task is in the background, its top screen stopped. */
    private boolean away;
    /** The window the touch under way went to, from its first event to its last. */
    private View touched;

    /** The device's clock reads the host's time from the start, as a phone's does (Robolectric's starts in 1970). */
    public DeviceShell() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** Starts the device: {@code --debug} installs the app as a debug build, {@code --locale ko-KR} sets the phone's language and region. */
    public static void main(String[] args) {
        System.setProperty("joy.shell", "true");
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--debug")) {
                System.setProperty("joy.debug", "true");
            } else if (args[i].equals("--locale") && i + 1 < args.length) {
                System.setProperty("joy.locale", args[++i]);
            }
        }
        JUnitCore junit = new JUnitCore();
        junit.addListener(new TextListener(System.out));
        System.exit(junit.run(DeviceShell.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    @Config(shadows = { Microphone.class, Surfaces.class, Videos.class, WallClock.class })
    public void run() throws Exception {
        if (!Boolean.getBoolean("joy.shell")) {
            return;
        }
        System.out.println("API " + JoyTestRunner.SERVERS.api.baseUrl() + "  UPLOAD " + JoyTestRunner.SERVERS.upload.baseUrl()
                + "  IMAGE " + JoyTestRunner.SERVERS.image.baseUrl());
        mountStorage();
        ShadowMediaPlayer.setMediaInfoProvider(DeviceShell::play);
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        if (System.getProperty("joy.locale") != null) {
            RuntimeEnvironment.setQualifiers(System.getProperty("joy.locale").replace("-", "-r")); // ko-KR: the qualifier ko-rKR
            Locale.setDefault(Locale.forLanguageTag(System.getProperty("joy.locale")));
        }
        if (Boolean.getBoolean("joy.debug")) {
            RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        }
        launch();
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        System.out.println("commands: tap ID|TEXT[#N], longtap ID|TEXT[#N], type ID[#N] TEXT, pick ID TEXT, swipe ID up|down|left|right, menu, back,"
                + " wait SECONDS,"
                + " sms PHONE, gallery FILE..., notification N, open URI, open sms PHONE, share TEXT|FILE..., referrer TEXT,"
                + " push JSON, contact NAME PHONE, home, launch, network hold|release, show, shot FILE, quit");
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                if (command(line.trim())) {
                    show();
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
    }

    /** The phone's external storage: mounted, 32 GB of which 20 GB are free. */
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 8 << 20, 5 << 20, 5 << 20); // blocks of 4 kB
    }

    /**
     * The media player's side: a source, a file or a stream URL, plays for the length its MPEG-4
     * header gives (the movie header box: time scale, then duration); one without it can't be played.
     */
    static ShadowMediaPlayer.MediaInfo play(DataSource source) {
        String uri = ReflectionHelpers.getField(source, "dataSource");
        try (InputStream in = uri.contains("://") ? new URL(uri).openStream() : new java.io.FileInputStream(uri)) {
            byte[] bytes = in.readAllBytes();
            int at = new String(bytes, StandardCharsets.ISO_8859_1).indexOf("mvhd") + 4;
            if (at < 4) {
                return null;
            }
            ByteBuffer box = ByteBuffer.wrap(bytes, at, bytes.length - at).slice();
            boolean wide = box.get(0) == 1; // version 1: 64-bit times
            long scale = box.getInt(wide ? 20 : 12) & 0xffffffffL;
            long duration = wide ? box.getLong(24) : box.getInt(16) & 0xffffffffL;
            return new ShadowMediaPlayer.MediaInfo((int) (duration * 1000 / scale), 0);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /**
     * The app's launcher icon: the app's task comes back to the front as it was left, or else the
     * launcher activity starts through its MAIN/LAUNCHER intent.
     */
    public Activity launch() {
        if (away) {
            inFront();
            activities.peek().restart().resume();
            settle();
            return top();
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity that takes the intent, as the system would, and follows what it starts. */
    public Activity start(Intent intent) {
        open(intent, -1);
        settle();
        return top();
    }

    /** The app's screen in front, or null when there is none or the app was left. */
    public Activity top() {
        return activities.isEmpty() || away ? null : activities.peek().get();
    }

    /** Runs one command; returns whether the screen should be shown again. */
    public boolean command(String line) throws Exception {
        String[] words = line.split(" ", 3);
        String verb = words[0];
        String rest = line.substring(verb.length()).trim();
        if (verb.equals("tap") || verb.equals("longtap")) {
            clickOn(find(rest), verb.equals("longtap"));
        } else if (verb.equals("type")) {
            type((TextView) find(words[1]), words.length > 2 ? words[2] : "");
        } else if (verb.equals("pick")) {
            pick((Spinner) find(words[1]), words.length > 2 ? words[2] : "");
        } else if (verb.equals("swipe")) {
            swipe(find(words[1]), words.length > 2 ? words[2] : "");
        } else if (verb.equals("menu")) {
            pressMenu();
        } else if (verb.equals("back")) {
            back();
        } else if (verb.equals("wait")) {
            long millis = (long) (Double.parseDouble(words[1]) * 1000);
            sleep(millis); // the app's dates read the host's clock, which moves only as time passes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        } else if (verb.equals("sms")) {
            String text = JoyTestRunner.SERVERS.api.latestSms(words[1]);
            System.out.println(text);
            if (text == null) {
                return false;
            }
            deliverSms(SMS_SENDER, text);
        } else if (verb.equals("gallery")) {
            putInGallery(rest.isEmpty() ? new String[0] : rest.split(" +"));
        } else if (verb.equals("notification")) {
            if (!tapNotification(Integer.parseInt(words[1]))) {
                return false;
            }
        } else if (verb.equals("open") && words.length > 2 && words[1].equals("sms")) {
            String text = JoyTestRunner.SERVERS.api.latestSms(words[2]);
            Matcher link = text == null ? null : Pattern.compile("[a-zA-Z][a-zA-Z0-9+.-]*://\\S+").matcher(text);
            if (link == null || !link.find()) {
                System.out.println("no link in " + text);
                return false;
            }
            open(new Intent(Intent.ACTION_VIEW, Uri.parse(link.group())), -1);
        } else if (verb.equals("open")) {
            open(new Intent(Intent.ACTION_VIEW, Uri.parse(rest)), -1);
        } else if (verb.equals("share")) {
            open(shareIntent(rest), -1);
        } else if (verb.equals("referrer")) {
            referrer(rest);
        } else if (verb.equals("push")) {
            push(rest);
        } else if (verb.equals("contact") && rest.contains(" ")) {
            addContact(rest.substring(0, rest.lastIndexOf(' ')), rest.substring(rest.lastIndexOf(' ') + 1));
        } else if (verb.equals("home")) {
            home();
        } else if (verb.equals("launch")) {
            launch();
        } else if (verb.equals("network") && words.length > 1) {
            JoyTestRunner.SERVERS.hold(words[1].equals("hold"));
        } else if (verb.equals("shot")) {
            screenshot(words[1]);
            System.out.println("wrote " + words[1]);
            return false;
        } else if (!verb.equals("show")) {
            System.out.println("? " + line);
            return false;
        }
        settle();
        return true;
    }

    /** Types into the field as the keyboard does: the field takes the focus, its text is replaced, the cursor ends after the text typed. */
    public void type(TextView field, String text) {
        field.requestFocus();
        field.setText("");
        field.append(text);
    }

    /** What another app hands over when sharing: these files if each of the words is one, else the text. */
    private static Intent shareIntent(String what) {
        ArrayList<Uri> files = new ArrayList<Uri>();
        for (String word : what.split(" +")) {
            if (new File(word).isFile()) {
                files.add(Uri.fromFile(new File(word)));
            }
        }
        if (files.isEmpty() || files.size() < what.split(" +").length) {
            return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, what);
        }
        String type = what.endsWith(".mp4") ? "video/mp4" : "image/*";
        if (files.size() == 1) {
            return new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, files.get(0));
        }
        return new Intent(Intent.ACTION_SEND_MULTIPLE).setType(type).putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
    }

    /** The install referrer broadcast, as the store sends it to the app it installed. */
    public void referrer(String referrer) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName()).putExtra("referrer", referrer));
    }

    /** A push message as the push service delivers it to the app's receivers: {"gcm": the notification's JSON}. */
    public void push(String notification) {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject message = new JsonObject();
        message.addProperty("gcm", notification);
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra("message", message.toString()));
    }

    /** The HOME key: the launcher's task becomes the running one, and the app's screen stops with its state saved. */
    public void home() {
        leave();
        settle();
    }

    /** The launcher comes to the front: the app's task goes to the background, its top screen stopped with its state saved. */
    private void leave() {
        if (top() != null) {
            running(LAUNCHER, LAUNCHER);
            away = true;
            activities.peek().pause().stop().saveInstanceState(new Bundle());
        }
    }

    /** Picks the spinner's item that shows this text, as a tap on it in the spinner's list would. */
    public void pick(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            List<View> showing = new ArrayList<View>();
            collect(spinner.getAdapter().getView(i, null, spinner), text, 0, false, showing);
            if (!showing.isEmpty() || text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no item " + text);
    }

    /** The MENU key, down and up, as the top activity's window takes it: the options menu opens unless the activity took the key. */
    public void pressMenu() {
        Activity activity = top();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
        boolean taken = activity.dispatchKeyEvent(down);
        activity.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
        if (!taken) {
            activity.openOptionsMenu();
        }
        settle();
    }

    /** Taps the Nth notification in the status bar (from 1), as the notification shade does. */
    public boolean tapNotification(int n) throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] bar = statusBar();
        if (n < 1 || n > bar.length) {
            System.out.println("no notification " + n + ": " + bar.length + " shown");
            return false;
        }
        StatusBarNotification shown = bar[n - 1];
        Notification notification = shown.getNotification();
        if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            manager.cancel(shown.getTag(), shown.getId());
        }
        if (notification.contentIntent != null) {
            notification.contentIntent.send();
        }
        settle();
        return true;
    }

    /** The notifications as the shade shows them: newest first, by the time the app gave each (unless ahead of its posting), else its posting. */
    private static StatusBarNotification[] statusBar() {
        StatusBarNotification[] bar = ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .getActiveNotifications();
        Arrays.sort(bar, Comparator.comparingLong((StatusBarNotification shown) -> shown.getNotification().when != 0
                && shown.getNotification().when <= shown.getPostTime() ? shown.getNotification().when : shown.getPostTime())
                .thenComparingLong(StatusBarNotification::getPostTime).reversed());
        return bar;
    }

    /** A finger's tap, or long press, on the middle of the view: brought into sight, then touched through its window. */
    public void clickOn(View view, boolean longPress) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            // Sized by a view animation that started before its first layout, which the screen
            // here runs at once: the view that takes clicks under it gets the tap.
            View target = view;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            if (longPress) {
                target.performLongClick();
            } else {
                target.performClick();
            }
            settle();
            return;
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        down.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        touchWindow(view.getRootView(), down);
        long held = longPress ? ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100 : 50;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(held));
        MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        up.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        touchWindow(view.getRootView(), up);
        down.recycle();
        up.recycle();
        settle();
    }

    /**
     * A finger's fling over the shown part of the view, through its window: from an eighth of the
     * way in from one edge to an eighth from the other, up (the finger moves up: a list scrolls on),
     * down (at a list's top: pulls to refresh), left or right (a pager turns), in 10 moves 10 ms
     * apart with frames drawn between them, so the fling leaves a velocity.
     */
    public void swipe(View view, String direction) {
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) {
            throw new IllegalArgumentException("not in sight: " + direction);
        }
        float x = shown.exactCenterX(), y = shown.exactCenterY(), dx = 0, dy = 0;
        if (direction.equals("up") || direction.equals("down")) {
            dy = shown.height() * 3 / 4f * (direction.equals("up") ? -1 : 1);
        } else if (direction.equals("left") || direction.equals("right")) {
            dx = shown.width() * 3 / 4f * (direction.equals("left") ? -1 : 1);
        } else {
            throw new IllegalArgumentException("no direction " + direction);
        }
        x -= dx / 2;
        y -= dy / 2;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float along = Math.min(i, 10) / 10f;
            MotionEvent event = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, x + dx * along, y + dy * along, 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            touchWindow(view.getRootView(), event);
            event.recycle();
            if (i < 10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                drawFrame();
            }
        }
        settle();
    }

    /**
     * Hands a touch at this point of the root's window to the window that takes it on the screen, as
     * the window manager does: the front one over the point, or one in front that takes touches
     * outside it too (a dialog or a focusable popup, which such a touch cancels where it is so made);
     * a popup that isn't modal lets it through. The rest of the gesture goes where its first touch
     * went. The activity's window or the dialog's passes it down their views.
     */
    private void touchWindow(View root, MotionEvent event) {
        Rect from = placed(root);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || touched == null) {
            touched = root;
            for (View window : windows()) {
                int flags = ((WindowManager.LayoutParams) window.getLayoutParams()).flags;
                boolean modal = (flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
                if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0
                        && (modal || placed(window).contains((int) (from.left + event.getX()), (int) (from.top + event.getY())))) {
                    touched = window;
                    break;
                }
            }
        }
        View target = touched;
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            touched = null;
        }
        Rect to = placed(target);
        event.offsetLocation(from.left - to.left, from.top - to.top);
        Dialog dialog = shownDialog();
        if (top() != null && target == top().getWindow().getDecorView()) {
            top().dispatchTouchEvent(event);
        } else if (dialog != null && dialog.getWindow() != null && target == dialog.getWindow().getDecorView()) {
            dialog.dispatchTouchEvent(event);
        } else {
            target.dispatchTouchEvent(event);
        }
    }

    /**
     * Where the window whose root this is lies on the screen (the top activity's window): placed by
     * its gravity and offsets within the screen, or a popup's within the window it is over.
     */
    private Rect placed(View root) {
        Rect at = new Rect(0, 0, root.getWidth(), root.getHeight());
        if (top() == null || !(root.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return at;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
        View screen = top().getWindow().getDecorView();
        Rect within = new Rect(0, 0, screen.getWidth(), screen.getHeight());
        for (View window : windows()) {
            if (params.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && params.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW
                    && window != root && window.getWindowToken() == params.token) {
                within = placed(window);
            }
        }
        Gravity.apply(params.gravity, root.getWidth(), root.getHeight(), within, params.x, params.y, at);
        return at;
    }

    /**
     * The phone's part of an incoming SMS: broadcasts SMS_RECEIVED with the message as a GSM
     * SMS-DELIVER PDU ("pdus", format "3gpp"), as the phone would, then settles.
     */
    public void deliverSms(String from, String text) {
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[] { smsDeliverPdu(from, text) });
        intent.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        settle();
    }

    /** An SMS-DELIVER PDU (3GPP TS 23.040) without SMSC address: the sender, then the text in UCS2. */
    static byte[] smsDeliverPdu(String from, String text) {
        String digits = from.replaceAll("[^0-9]", "");
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no SMSC address
        pdu.write(0x04); // SMS-DELIVER, no more messages
        pdu.write(digits.length());
        pdu.write(from.startsWith("+") ? 0x91 : 0x81); // international or unknown numbering
        for (int i = 0; i < digits.length(); i += 2) { // semi-octets, first digit in the low nibble
            int next = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            pdu.write(next << 4 | (digits.charAt(i) - '0'));
        }
        pdu.write(0x00); // protocol identifier
        pdu.write(0x08); // data coding: UCS2
        byte[] sent = { 0x62, 0x21, 0x41, 0x22, 0x00, 0x00, 0x00 }; // time stamp 26-12-14 22:00:00 UTC
        pdu.write(sent, 0, sent.length);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }

    /** Puts these files, and only these, in the device's gallery (its camera folder), which its media store serves. */
    public void putInGallery(String... files) {
        Robolectric.buildContentProvider(Gallery.class).create("media");
        Gallery.FILES.clear();
        Gallery.FILES.addAll(Arrays.asList(files));
    }

    /** The device's media store: a row for each file in its gallery, newest first; files ending .mp4 are videos, the rest images. */
    public static class Gallery extends ReadOnlyProvider {
        static final List<String> FILES = new ArrayList<String>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            boolean video = uri.toString().contains("/video/");
            for (int i = FILES.size() - 1; i >= 0; i--) {
                if (video != FILES.get(i).endsWith(".mp4")) {
                    continue;
                }
                Object[] row = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    String col = projection[k];
                    row[k] = col.equals("_id") ? String.valueOf(i + 1) : col.equals("_data") ? FILES.get(i)
                            : col.equals("bucket_display_name") ? "Camera" : col.startsWith("date") ? 1765000000L + i : null;
                }
                c.addRow(row);
            }
            return c;
        }
    }

    /** A provider of the device that serves its rows to be read and takes no change. */
    abstract static class ReadOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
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

    /** Adds a contact with this phone number to the device's contacts, which its contacts provider serves. */
    public void addContact(String name, String phone) {
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        Contacts.PEOPLE.add(new String[] { name, phone });
    }

    /** The device's contacts provider: a phone row for each contact added (none until one is), by name as the phone's language sorts them. */
    public static class Contacts extends ReadOnlyProvider {
        static final List<String[]> PEOPLE = new ArrayList<String[]>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            final Collator collator = Collator.getInstance();
            List<String[]> people = new ArrayList<String[]>(PEOPLE);
            people.sort((a, b) -> collator.compare(a[0], b[0]));
            MatrixCursor c = new MatrixCursor(projection);
            for (String[] person : people) {
                long id = PEOPLE.indexOf(person) + 1;
                Object[] row = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    String col = projection[k];
                    row[k] = col.equals("_id") || col.equals("contact_id") ? (Object) id : col.equals("display_name") ? person[0]
                            : col.equals("data1") ? person[1] : null;
                }
                c.addRow(row);
            }
            return c;
        }
    }

    /**
     * The device's microphone: the recorder writes its MPEG-4 file's type box once it starts, and
     * its movie header box, with the time recorded (in ms), when it stops.
     */
    @Implements(android.media.MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        private static final byte[] TYPE = "\0\0\0\030ftypM4A \0\0\0\0M4A mp42".getBytes(StandardCharsets.ISO_8859_1);
        private long started;

        @Implementation
        @Override
        protected void start() {
            super.start();
            started = SystemClock.uptimeMillis();
            write(TYPE);
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            ByteBuffer file = ByteBuffer.allocate(140).put(TYPE).putInt(116).put("moov".getBytes(StandardCharsets.ISO_8859_1))
                    .putInt(108).put("mvhd".getBytes(StandardCharsets.ISO_8859_1)).putInt(0).putInt(0).putInt(0) // version 0, created, modified
                    .putInt(1000).putInt((int) (SystemClock.uptimeMillis() - started)).putInt(0x00010000).putShort((short) 0x0100);
            file.putInt(76, 0x00010000).putInt(92, 0x00010000).putInt(108, 0x40000000).putInt(136, 1); // the unit matrix, next track
            write(file.array());
        }

        private void write(byte[] bytes) {
            try {
                java.nio.file.Files.write(new File(getOutputPath()).toPath(), bytes);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The device's surfaces: created and sized when a SurfaceView is attached to its window, destroyed when detached. */
    @Implements(SurfaceView.class)
    public static class Surfaces extends ShadowSurfaceView {
        @RealObject
        SurfaceView real;

        @Override
        @Implementation
        protected void onAttachedToWindow() {
            for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(getFakeSurfaceHolder().getCallbacks())) {
                try {
                    callback.surfaceCreated(getFakeSurfaceHolder());
                } catch (LinkageError e) {
                    System.out.println("(the device has no OpenGL: " + e + ")"); // EGL's native part is not on this host
                }
            }
            DisplayMetrics screen = real.getResources().getDisplayMetrics();
            getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, screen.widthPixels, screen.heightPixels);
        }

        @Implementation
        protected void onDetachedFromWindow() {
            for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceDestroyed(getFakeSurfaceHolder());
            }
        }
    }

    /**
     * The device's video views: a VideoView is a SurfaceView, so its shadow must be one of the surfaces (Robolectric
     * casts it to Surfaces); it plays its video through the media player on the surface it gets, as on a phone.
     */
    @Implements(VideoView.class)
    public static class Videos extends Surfaces {
    }

    /**
     * The device's wall clock: what the framework reads as System.currentTimeMillis (Robolectric reads it
     * from the uptime) is the host's time, whatever the looper's idleFor does to the uptime.
     */
    @Implements(SystemClock.class)
    public static class WallClock extends ShadowPausedSystemClock {
        @Implementation
        protected static long uptimeMillis() {
            boolean wall = StackWalker.getInstance().walk(frames -> frames.limit(8).anyMatch(f -> f.getClassName().equals(ShadowSystem.class.getName())));
            return wall ? System.currentTimeMillis() : ShadowPausedSystemClock.uptimeMillis();
        }
    }

    /**
     * Runs the services the app started since last time (the list of them stays as it is), as the
     * system would: an intent service handles each intent, another service is created once and
     * then takes each command. Returns whether any ran.
     */
    private boolean runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        boolean ran = false;
        for (List<Intent> started; servicesSeen < (started = shadowOf(app).getAllStartedServices()).size(); ) {
            Intent intent = started.get(servicesSeen++);
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                continue; // a service of a library the app does not hold (the analytics SDK's)
            }
            try {
                Class<?> type = Class.forName(intent.getComponent().getClassName());
                if (IntentService.class.isAssignableFrom(type)) {
                    Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent).create().handleIntent();
                } else {
                    if (!services.containsKey(type)) {
                        services.put(type, Robolectric.buildService(type.asSubclass(Service.class), intent).create());
                    }
                    services.get(type).withIntent(intent).startCommand(0, ++startIds);
                }
                ran = true;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return ran;
    }

    /** The services running, in the order they were created. */
    public List<Service> services() {
        List<Service> running = new ArrayList<Service>();
        for (ServiceController<? extends Service> service : services.values()) {
            running.add(service.get());
        }
        return running;
    }

    public void back() {
        Dialog dialog = shownDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    /**
     * The view with this id name, or else the one showing this text, in the front window;
     * "KEY#N" is the Nth shown view with that id or text (from 1).
     */
    public View find(String key) {
        int n = 1;
        Matcher numbered = Pattern.compile("(.+)#(\\d+)").matcher(key);
        if (numbered.matches()) {
            key = numbered.group(1);
            n = Integer.parseInt(numbered.group(2));
        }
        for (View root : windows()) {
            List<View> found = new ArrayList<View>();
            int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
            if (id != 0) {
                collect(root, null, id, true, found);
            }
            collect(root, key, 0, true, found);
            if (found.size() >= n) {
                return found.get(n - 1);
            }
        }
        throw new IllegalArgumentException("no view " + key + (n > 1 ? "#" + n : ""));
    }

    /** Adds the views under this one that have the id, or else show the text, in the order they are drawn. */
    private static void collect(View view, String text, int id, boolean shownOnly, List<View> found) {
        if (shownOnly && !view.isShown()) {
            return;
        }
        if (id != 0 ? view.getId() == id : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            if (!found.contains(view)) {
                found.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, id, shownOnly, found);
            }
        }
    }

    /** The shown dialog in front, else null; a destroyed screen's dialogs went with its window, as on a phone. */
    public Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0 && top() != null; i--) {
            Context owner = dialogs.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && !(owner instanceof Activity && ((Activity) owner).isDestroyed())) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /**
     * The windows to look in, front first: the shown dialog, then the top activity, each after the
     * popups shown over it (its sub-windows in the window manager, the latest first).
     */
    public List<View> windows() {
        List<View> roots = new ArrayList<View>();
        Dialog dialog = shownDialog();
        if (dialog != null && dialog.getWindow() != null) {
            roots.addAll(popupsOver(dialog.getWindow().getDecorView()));
            roots.add(dialog.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.addAll(popupsOver(top().getWindow().getDecorView()));
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /** The shown popup windows (PopupWindow, ListPopupWindow) over this window, the latest first. */
    private static List<View> popupsOver(View window) {
        List<View> popups = new ArrayList<View>();
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View view : views) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
            if (params.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && params.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW
                    && params.token != null && params.token == window.getWindowToken() && view.isShown()) {
                popups.add(0, view);
            }
        }
        return popups;
    }

    /**
     * Gives the window focus to the front window that takes focus (a popup that does not is passed
     * over), and takes it from every other window, as the window manager does.
     */
    private void focusFront() {
        View front = null;
        for (View root : windows()) {
            if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                front = root;
                break;
            }
        }
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : new ArrayList<View>(views)) {
            if (root.hasWindowFocus() != (root == front) && root.getViewRootImpl() != null) {
                ((ShadowViewRootImpl) Shadow.extract(root.getViewRootImpl())).callWindowFocusChanged(root == front);
            }
        }
    }

    /**
     * Runs the main looper, its tasks due within the next three seconds of device time, and what
     * the app started (activities and services), until nothing more happens for a while.
     */
    public void settle() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long advanced = 0;
        for (int round = 0, quiet = 0; quiet < 10 && round < 400; round++) {
            SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the clock keeps up with the host's; it never goes back
            main.idle();
            focusFront();
            drawFrame();
            boolean changed = false;
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                int requestCode = -1;
                ShadowActivity.IntentForResult forResult = top() == null ? null : shadowOf(top()).peekNextStartedActivityForResult();
                if (forResult != null && forResult.intent == intent) {
                    requestCode = shadowOf(top()).getNextStartedActivityForResult().requestCode;
                }
                changed = open(intent, requestCode);
            }
            while (top() != null && top().isFinishing()) {
                finishTop();
                changed = true;
            }
            changed |= runStartedServices();
            long next = main.getNextScheduledTaskTime().toMillis();
            long due = Math.max(next - SystemClock.uptimeMillis(), 0);
            if (!changed && next > 0 && advanced + due <= 3000) {
                main.idleFor(Duration.ofMillis(due + 1));
                advanced += due + 1;
                changed = true;
            }
            if (changed) {
                quiet = 0;
            } else {
                quiet++;
                sleep(30);
            }
        }
    }

    /** Draws the windows as the screen does each frame, which moves their views' scrolling and animations on. */
    private void drawFrame() {
        for (View root : windows()) {
            if (root.getWidth() > 0 && root.getHeight() > 0 && !root.isLayoutRequested()) {
                Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
                if (attachInfo != null) {
                    ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
                }
                if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                    frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                }
                root.draw(new Canvas(frame));
            }
        }
    }

    private boolean open(Intent intent, int requestCode) {
        Context context = RuntimeEnvironment.getApplication();
        if (intent.hasCategory(Intent.CATEGORY_HOME)) { // the phone's home screen, as the HOME key brings it
            leave();
            return true;
        }
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.packageName.equals(context.getPackageName())) {
            System.out.println("(to another app) " + carried(intent));
            return false;
        }
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            if (top() != null) {
                activities.peek().pause().stop();
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
                // A new task in place of the app's: the activities of the old one end first.
                while (!activities.isEmpty()) {
                    activities.pop().destroy();
                    requestCodes.pop();
                }
            }
            activities.push(Robolectric.buildActivity(type, intent).setup());
            requestCodes.push(requestCode);
            inFront();
            return true;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent with all it carries: its whole data URI and its extras, and for a chooser the intent it offers. */
    private static String carried(Intent intent) {
        StringBuilder out = new StringBuilder("Intent { act=").append(intent.getAction());
        if (intent.getData() != null) {
            out.append(" dat=").append(intent.getData());
        }
        if (intent.getType() != null) {
            out.append(" typ=").append(intent.getType());
        }
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? new TreeSet<String>() : new TreeSet<String>(extras.keySet())) {
            Object value = extras.get(key);
            out.append(' ').append(key).append('=').append(value instanceof Intent ? carried((Intent) value) : value);
        }
        return out.append(" }").toString();
    }

    private void finishTop() {
        ActivityController<? extends Activity> done = activities.pop();
        int requestCode = requestCodes.pop();
        ShadowActivity shadow = shadowOf(done.get());
        while (top() != null && top().isFinishing()) { // finished while stopped beneath: already gone on a phone
            activities.pop().destroy();
            requestCodes.pop();
        }
        if (activities.isEmpty()) {
            running(LAUNCHER, LAUNCHER); // the last screen left: the launcher comes to the front
        }
        done.pause().stop().destroy();
        if (top() != null && !away) { // in the background the screen beneath stays stopped until the app comes back
            activities.peek().restart();
            if (requestCode >= 0) {
                shadowOf(top()).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
            }
            activities.peek().resume();
            inFront();
        }
    }

    /** The app's task is the running one, with its first and top activities. */
    private void inFront() {
        away = false;
        running(activities.peekLast().get().getComponentName(), top().getComponentName());
    }

    /** The running task, with its first and top activities, as the activity manager reports it. */
    private static void running(ComponentName base, ComponentName top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = base;
        task.topActivity = top;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
    }

    /** Prints the texts and ids of the visible views, front window first. */
    public void show() {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(top() == null ? "(no activity)" : top().getClass().getSimpleName());
        if (shownDialog() != null) {
            out.append(" + dialog");
        }
        if (windows().size() > (shownDialog() != null ? 2 : 1)) {
            out.append(" + popup");
        }
        out.append('\n');
        for (View root : windows()) {
            describe(root, 0, out);
            out.append("--\n");
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        Context app = RuntimeEnvironment.getApplication();
        ClipData clip = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        CharSequence copied = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        if (copied != null && !copied.toString().equals(String.valueOf(clipSeen))) {
            out.append("clipboard: ").append(copied).append('\n');
        }
        clipSeen = copied;
        StatusBarNotification[] bar = statusBar();
        for (int i = 0; i < bar.length; i++) {
            android.os.Bundle extras = bar[i].getNotification().extras;
            out.append("notification ").append(i + 1).append(": ").append(extras.getCharSequence(Notification.EXTRA_TITLE));
            if (extras.getCharSequence(Notification.EXTRA_TEXT) != null) {
                out.append(" - ").append(extras.getCharSequence(Notification.EXTRA_TEXT));
            }
            if (extras.getInt(Notification.EXTRA_PROGRESS_MAX) > 0 || extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE)) {
                out.append(" [").append(extras.getInt(Notification.EXTRA_PROGRESS)).append('/')
                        .append(extras.getInt(Notification.EXTRA_PROGRESS_MAX)).append(']');
            }
            out.append('\n');
        }
        System.out.print(out);
        System.out.flush();
    }

    private void describe(View view, int depth, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String id = "";
        if (view.getId() > 0) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "#" + view.getId();
            }
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        boolean named = id.length() > 0 || (text != null && text.length() > 0);
        if (named) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(view.getClass().getSimpleName()).append(' ').append(id);
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            if (view instanceof WebView && ((WebView) view).getUrl() != null) {
                out.append(' ').append(((WebView) view).getUrl());
            }
            if (view instanceof Checkable) {
                out.append(((Checkable) view).isChecked() ? " [x]" : " [ ]");
            }
            if (!view.isEnabled()) {
                out.append(" (disabled)");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), named ? depth + 1 : depth, out);
            }
        }
    }

    /** Draws the top activity, and a shown dialog over it, into a PNG file. */
    public void screenshot(String path) throws Exception {
        View screen = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        Dialog dialog = shownDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View front = dialog.getWindow().getDecorView();
            canvas.drawColor(0x88000000);
            canvas.save();
            canvas.translate((bitmap.getWidth() - front.getWidth()) / 2f, (bitmap.getHeight() - front.getHeight()) / 2f);
            front.draw(canvas);
            canvas.restore();
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        FileOutputStream file = new FileOutputStream(path);
        try {
            png.writeTo(file);
        } finally {
            file.close();
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
