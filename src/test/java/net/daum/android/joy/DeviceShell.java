package net.daum.android.joy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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

    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<ActivityController<? extends Activity>>();
    private final Deque<Integer> requestCodes = new ArrayDeque<Integer>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new LinkedHashMap<Class<?>, ServiceController<? extends Service>>();
    private int startIds;
    private int servicesSeen;

    public static void main(String[] args) {
        System.setProperty("joy.shell", "true");
        JUnitCore junit = new JUnitCore();
        junit.addListener(new TextListener(System.out));
        System.exit(junit.run(DeviceShell.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        if (!Boolean.getBoolean("joy.shell")) {
            return;
        }
        System.out.println("API " + JoyTestRunner.SERVERS.api.baseUrl() + "  UPLOAD " + JoyTestRunner.SERVERS.upload.baseUrl()
                + "  IMAGE " + JoyTestRunner.SERVERS.image.baseUrl());
        launch();
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        System.out.println("commands: tap ID|TEXT, longtap ID|TEXT, type ID TEXT, back, wait SECONDS, sms PHONE, show, shot FILE, quit");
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

    /** Starts the launcher activity through its MAIN/LAUNCHER intent. */
    public Activity launch() {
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

    public Activity top() {
        return activities.isEmpty() ? null : activities.peek().get();
    }

    /** Runs one command; returns whether the screen should be shown again. */
    public boolean command(String line) throws Exception {
        String[] words = line.split(" ", 3);
        String verb = words[0];
        if (verb.equals("tap") || verb.equals("longtap")) {
            View view = find(line.substring(verb.length()).trim());
            clickOn(view, verb.equals("longtap"));
        } else if (verb.equals("type")) {
            ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : "");
        } else if (verb.equals("back")) {
            back();
        } else if (verb.equals("wait")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(words[1]) * 1000)));
        } else if (verb.equals("sms")) {
            String text = JoyTestRunner.SERVERS.api.latestSms(words[1]);
            System.out.println(text);
            if (text == null) {
                return false;
            }
            deliverSms(SMS_SENDER, text);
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

    public void clickOn(View view, boolean longPress) {
        View item = view;
        while (item.getParent() instanceof View && !(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        if (item.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) item.getParent();
            int position = list.getPositionForView(item);
            if (longPress) {
                list.getOnItemLongClickListener().onItemLongClick(list, item, position, list.getItemIdAtPosition(position));
            } else {
                list.performItemClick(item, position, list.getItemIdAtPosition(position));
            }
        } else if (longPress) {
            view.performLongClick();
        } else {
            touch(view);
        }
        settle();
    }

    /** A finger's tap in the middle of the view: down, then up, as the screen sends them. */
    public void touch(View view) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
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
    public static class Gallery extends ContentProvider {
        static final List<String> FILES = new ArrayList<String>();

        @Override
        public boolean onCreate() {
            return true;
        }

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

    /**
     * Runs the services the app started since last time (the list of them stays as it is), as the
     * system would: an intent service handles each intent, another service is created once and
     * then takes each command. Returns whether any ran.
     */
    public boolean runStartedServices() {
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

    /** The view with this id name, or else the one showing this text, in the front window. */
    public View find(String key) {
        for (View root : windows()) {
            int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
            View byId = id != 0 ? root.findViewById(id) : null;
            if (byId != null && byId.isShown()) {
                return byId;
            }
            View byText = findText(root, key);
            if (byText != null) {
                return byText;
            }
        }
        throw new IllegalArgumentException("no view " + key);
    }

    private View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown dialog in front, else null. */
    public Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The windows to look in, front first: the shown dialog, then the top activity. */
    public List<View> windows() {
        List<View> roots = new ArrayList<View>();
        Dialog dialog = shownDialog();
        if (dialog != null && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /**
     * Runs the main looper, its tasks due within the next three seconds of device time, and what
     * the app started, until nothing more happens for a while.
     */
    public void settle() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long advanced = 0;
        for (int round = 0, quiet = 0; quiet < 10 && round < 400; round++) {
            main.idle();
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

    private boolean open(Intent intent, int requestCode) {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.packageName.equals(context.getPackageName())) {
            System.out.println("(to another app) " + intent);
            return false;
        }
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            if (!activities.isEmpty()) {
                activities.peek().pause().stop();
            }
            activities.push(Robolectric.buildActivity(type, intent).setup());
            requestCodes.push(requestCode);
            return true;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void finishTop() {
        ActivityController<? extends Activity> done = activities.pop();
        int requestCode = requestCodes.pop();
        ShadowActivity shadow = shadowOf(done.get());
        done.pause().stop().destroy();
        if (top() != null) {
            activities.peek().restart();
            if (requestCode >= 0) {
                shadowOf(top()).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
            }
            activities.peek().resume();
        }
    }

    /** Prints the texts and ids of the visible views, front window first. */
    public void show() {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(top() == null ? "(no activity)" : top().getClass().getSimpleName());
        if (shownDialog() != null) {
            out.append(" + dialog");
        }
        out.append('\n');
        for (View root : windows()) {
            describe(root, 0, out);
            out.append("--\n");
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
