/*
 * Calls the support library's public APIs directly, with the Robolectric application as context,
 * against the JoyTestRunner test servers for upload, reports, tracking, login and pages. waitFor
 * is the shared wait: it pumps the main looper, where the library posts its callbacks, and runs
 * any services the code starts, which the push registration needs. Recorder collects the
 * uploader's delegate callbacks for the upload test to inspect. reportOf and trackOf are
 * single-pass lookups over the servers' received requests and are meant to be polled inside
 * waitFor. Several tests use library singletons and static fields such as
 * NetworkStatusMonitor.state and BuildSettings, so their state is shared between tests.
 */
package net.daum.mf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.daum.mf.account.AccountEncryptionUtils;
import net.daum.mf.device.camera.CameraClient;
import net.daum.mf.device.camera.CameraClientManager;
import net.daum.mf.login.LoginClient;
import net.daum.mf.login.LoginClientManager;
import net.daum.mf.login.LoginClientResult;
import net.daum.mf.browser.BrowserActivity;
import net.daum.mf.browser.BrowserView;
import net.daum.mf.browser.MobileBrowserLibrary;
import net.daum.mf.common.BuildSettings;
import net.daum.mf.common.PermissionUtils;
import net.daum.mf.common.data.json.JsonDataMapper;
import net.daum.mf.common.data.json.JsonMappingNode;
import net.daum.mf.misc.AppVersion;
import net.daum.mf.push.MobilePushLibrary;
import net.daum.mf.push.MobilePushLibraryCallback;
import net.daum.mf.report.MobileReportLibrary;
import net.daum.mf.report.ReportParams;
import net.daum.mf.tiara.TiaraManager;
import net.daum.mf.tiara.TiaraParams;
import net.daum.mf.uploader.MobileUploaderLibrary;
import net.daum.mf.uploader.NetworkStatusMonitor;
import net.daum.mf.uploader.UploadClient;
import net.daum.mf.uploader.UploadClientDelegate;
import net.daum.mf.uploader.UploadData;
import net.daum.mf.uploader.UploadItem;
import net.daum.mf.uploader.impl.client.UploadClientImpl;
import net.daum.mf.uploader.impl.xml.UploadResponseFileInfo;
import net.daum.mf.uploader.impl.xml.UploadResponseItem;
import net.daum.mf.uploader.impl.xml.UploadResponseProperty;
import net.daum.mf.uploader.impl.xml.UploadResult;
import net.daum.mf.uploader.impl.xml.XmlDataHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import server.JoyTestRunner;
import server.LoginServer;
import server.ReportServer;
import server.TiaraServer;

/**
 * The support library's own public calls (jobs 85-92), called as an app calls them, from the app's
 * application against the server replacements of stubs/server.
 */
@RunWith(JoyTestRunner.class)
public class LibraryJobsTest {

    /**
     * The same application object that the library singletons are initialised with in each test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs the main looper until the condition holds (the library's callbacks are posted there). */
    private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // The condition is checked first, then one round of work is done; after 20 seconds without
        // success the wait fails with an AssertionError.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Runs whatever the library has posted to the main looper, which is where its
            // callbacks arrive.
            shadowOf(Looper.getMainLooper()).idle();
            // The device runs the services the app starts (the GCM client hands registrations to one).
            Intent started;
            // Each started-service intent is taken off the application's queue, its component
            // class is built as a Service, then it is created and given one start command with
            // flags 0 and start id 1.
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Class<? extends Service> service = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(service, started).create().startCommand(0, 1);
            }
            // A short pause lets the library's background threads make progress between rounds.
            Thread.sleep(20);
        }
    }

    /** The example of README.md, "Using the support library", exactly as written there. */
    @Test
    public void readmeExampleRunsAsWritten() {
        // --- README example start ---
        MobileLibrary library = MobileLibrary.getInstance();
        // initializeLibrary comes before the other calls and finalizeLibrary after them, the order
        // the example follows.
        library.initializeLibrary();
        String version = library.getVersion();
        String secret = AccountEncryptionUtils.getEncryptedData(context, "my password");
        String plain = AccountEncryptionUtils.getDecryptedData(context, secret);
        library.finalizeLibrary();
        // --- README example end ---
        assertTrue(version.matches("\\d+(\\.\\d+)+"));
        // The stored form must differ from the input and decrypt back to it with the same context.
        assertFalse("my password".equals(secret));
        assertEquals("my password", plain);
    }

    /**
     * The upload callbacks do not all land in fields of the same name: onSuccessUpload(String)
     * fills attachUrl, the two-argument form keeps its second argument in resultXml, and
     * onResultKeyReceived fills resultKey. The test thread reads these fields after waitFor.
     */
    static class Recorder implements UploadClientDelegate {
        final List<Integer> progress = new ArrayList<>();
        final List<Integer> errors = new ArrayList<>();
        String resultKey, attachUrl, resultXml;
        boolean sent;

        @Override public void onErrorUpload(int error) { errors.add(error); }
        @Override public void onSuccessSendData() { sent = true; }
        @Override public void onSuccessUpload(String resultKey) { attachUrl = resultKey; }
        @Override public void onSuccessUpload(String resultKey, String returnVideoUrl) { resultXml = returnVideoUrl; }
        @Override public void onProgressChanged(UploadProgress p) { progress.add(p.getCurrentFileProgress()); }
        @Override public void onResultKeyReceived(String resultKey) { this.resultKey = resultKey; }
    }

    @Test
    public void uploaderHearsWifiDropOnADeviceWithoutMobileNetwork() {
        MobileUploaderLibrary.getInstance().initializeLibrary(context);
        Context appContext = MobileUploaderLibrary.getInstance().getAppContext();
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No mobile network info at all and a disconnected Wi-Fi, as on a Wi-Fi-only device that
        // has lost its connection.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // state is a static field shared across tests, so it is set before the broadcast and the
        // assertion measures only this call.
        NetworkStatusMonitor.state = NetworkStatusMonitor.STATE_NONE;

        // The connectivity broadcast is handed to the monitor directly. With the mobile info
        // missing, it must still leave the state at STATE_NONE.
        UploadClientImpl.networkStatusMonitor.onReceive(appContext, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(NetworkStatusMonitor.STATE_NONE, NetworkStatusMonitor.state);
    }

    @Test
    public void uploaderUploadsAFileWithProgressAndKey() throws Exception {
        File file = new File(context.getCacheDir(), "photo.jpg");
        // 200 KiB is 204800 bytes, larger than one small buffer.
        byte[] bytes = new byte[200 * 1024];
        // i * 31 truncated to a byte gives a varying pattern, for example i = 9 gives 279 - 256 =
        // 23, so the byte-for-byte check on the server side catches reordered or dropped chunks.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31);
        Files.write(file.toPath(), bytes);

        MobileUploaderLibrary library = MobileUploaderLibrary.getInstance();
        library.initializeLibrary(context);
        UploadClient client = library.newUploadClient();
        UploadData data = new UploadData();
        data.setServiceName("joy");
        data.setRequestParameter("album", "trip");
        UploadItem item = new UploadItem();
        item.setImagePath(file.getPath());
        data.setUploadItem(item);
        final Recorder recorder = new Recorder();
        client.startUpload(data, recorder);
        // A single reported error does not end the wait; it stops on success or at the second
        // error, and the errors are then shown in the assertion message.
        waitFor(() -> recorder.attachUrl != null || recorder.errors.size() > 1);
        library.finalizeLibrary();

        assertNotNull(recorder.errors.toString(), recorder.attachUrl);
        assertTrue(recorder.sent);
        // The last progress reported must be 100, the completed file.
        assertEquals(Integer.valueOf(100), recorder.progress.get(recorder.progress.size() - 1));
        // The key is the last path segment of the attach URL, for example ".../files/abc" gives
        // "abc"; the same key must appear in the info URL and on the upload server.
        String key = recorder.attachUrl.substring(recorder.attachUrl.lastIndexOf('/') + 1);
        assertTrue(recorder.resultKey, recorder.resultKey.contains("/files/" + key + "/info"));
        // The server must hold exactly the file's bytes, its real name and the extra "album"
        // request parameter.
        assertArrayEquals(bytes, JoyTestRunner.SERVERS.upload.bytes(key));
        assertEquals("photo.jpg", JoyTestRunner.SERVERS.upload.realname(key));
        assertEquals("trip", JoyTestRunner.SERVERS.upload.params(key).get("album"));
        assertFalse(client.isRunning());
    }

    @Test
    public void xmlMapperReadsTheUploadResultAndWritesItBack() {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><result><response_code>200</response_code><item>"
                + "<fileinfo><property name=\"key\">abc</property><property name=\"filesize\">12</property></fileinfo>"
                + "<urls><property name=\"append\">http://host/files/abc/append</property></urls></item></result>";
        // Properties are read by their name attribute: "key" from fileinfo, "append" from urls.
        UploadResult result = (UploadResult) XmlDataHandler.parseString(xml, XmlDataHandler.XML_DATA_HANDLER_UPLOAD_RESULT);
        assertEquals("200", result.getResponseCode());
        assertEquals("abc", result.getItem().getPropertyFromFileInfo("key"));
        assertEquals("http://host/files/abc/append", result.getItem().getPropertyFromUrl("append"));
        // a name given as a child element, with no value: the name is not taken for the value
        String named = xml.replace("<property name=\"filesize\">12</property>", "<property><name>filesize</name></property>");
        assertNull(((UploadResult) XmlDataHandler.parseString(named, XmlDataHandler.XML_DATA_HANDLER_UPLOAD_RESULT)).getItem().getPropertyFromFileInfo("filesize"));

        // The first result, which still holds filesize "12", is serialized and parsed again, so
        // the round trip must keep the code, file info and URLs.
        String written = XmlDataHandler.createXmlDataMapper(XmlDataHandler.XML_DATA_HANDLER_UPLOAD_RESULT).serialize(result);
        UploadResult again = (UploadResult) XmlDataHandler.parseString(written, XmlDataHandler.XML_DATA_HANDLER_UPLOAD_RESULT);
        assertEquals("200", again.getResponseCode());
        assertEquals("12", again.getItem().getPropertyFromFileInfo("filesize"));
        assertEquals("http://host/files/abc/append", again.getItem().getPropertyFromUrl("append"));
    }

    @Test
    public void pushLibraryRegistersForGcmAndKeepsTheDeviceToken() throws Exception {
        final List<String> tokens = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        MobilePushLibraryCallback callback = new MobilePushLibraryCallback() {
            @Override public void onRecivePushNotiMessage(Context c, String type, String message) { }
            // Each successful registration is recorded as "type:token", so the wait and the check
            // can tell registration types apart.
            @Override public void onSuccessRegisterForPushNoti(Context c, String type, String token) { tokens.add(type + ":" + token); }
            @Override public void onErrorRegisterForPushNoti(Context c, String type, String message) { errors.add(message); }
        };
        MobilePushLibrary push = MobilePushLibrary.getInstance();
        push.initializeLibrary(context, callback);
        // The sender id goes to the registration as the "sender" extra of the intent.
        push.registerForPushNoti(context, new Intent().putExtra("sender", "123456789"));
        // the manifest's deprecated C2DM receiver answers the same broadcast, as "c2dm"
        waitFor(() -> tokens.toString().contains("gcm:") || !errors.isEmpty());

        // The wait above also ends on an error, so this check separates a real registration from a
        // failed one.
        assertTrue(errors.toString(), errors.isEmpty());
        // The token the library keeps for the "gcm" type must be the one it passed to the success
        // callback.
        String token = push.getPushNotiDeviceToken(context, "gcm");
        assertNotNull(token);
        assertTrue(tokens.toString(), tokens.contains("gcm:" + token));
        // The bundle id must be stable across calls.
        assertEquals(push.getUniqueBundleId(context), push.getUniqueBundleId(context));

        // After unregistering, the kept "gcm" token must be gone, whether null or empty.
        push.unregisterForPushNoti(context, true);
        assertTrue(TextUtils.isEmpty(push.getPushNotiDeviceToken(context, "gcm")));
    }

    @Test
    public void cameraClientPreviewsAndTakesAPicture() throws Exception {
        // The package manager reports a camera, and the client previews into a SurfaceView inside
        // a real activity.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SurfaceView surface = new SurfaceView(activity);
        activity.setContentView(surface);

        CameraClientManager.getInstance().initialize(context);
        CameraClient camera = CameraClientManager.getInstance().newCameraClient();
        // The order is initialize with the activity, open on the surface holder, then start the
        // preview, which must then report as enabled.
        camera.initialize(activity);
        camera.open(surface.getHolder());
        camera.startPreview();
        assertTrue(camera.isPreviewEnabled());

        final List<String> stages = new ArrayList<>();
        // Only the shutter and JPEG callbacks are given; the two middle callbacks are null.
        camera.takePicture(() -> stages.add("shutter"), null, null, image -> stages.add("jpeg"));
        // The picture callbacks are posted to the main looper, so it is idled before the stages
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("shutter", "jpeg"), stages);
        // After a picture the preview reports as no longer enabled.
        assertFalse(camera.isPreviewEnabled());
        camera.release();
    }

    @Test
    public void loginClientSignsInWithATokenAndSignsOut() throws Exception {
        // The login server is a shared instance; accounts are added to it before the client is set
        // up for service "joy".
        LoginServer server = LoginServer.shared();
        server.addAccount("walker", "secret1");
        LoginClientManager.getInstance().initialize(context, "joy");
        LoginClient client = LoginClientManager.getInstance().newLoginClient();

        // Error code 0 is success; the server then holds a token for the account.
        LoginClientResult token = client.requestToken("walker", "secret1", false);
        assertEquals(0, token.getErrorCode());
        assertTrue(server.hasToken("walker"));

        LoginClientResult login = client.login("walker", token.getToken());
        assertEquals(0, login.getErrorCode());
        assertTrue(server.isLoggedIn("walker"));
        // The first login cookie's value up to its first ";", for example "sid=1; Path=/" gives
        // "sid=1", is what logout takes.
        String cookie = login.getLoginCookies().get(0).getValue().split(";")[0];

        // Logout ends the server session, and deleteToken then removes the token issued above.
        assertEquals(0, client.logout(cookie).getErrorCode());
        assertFalse(server.isLoggedIn("walker"));
        assertEquals(0, client.deleteToken("walker", token.getToken()).getErrorCode());
        assertFalse(server.hasToken("walker"));
    }

    @Test
    public void loginClientRefusesAWrongPasswordWithItsMessage() throws Exception {
        LoginServer.shared().addAccount("runner", "secret2");
        LoginClientManager.getInstance().initialize(context, "joy");
        LoginClientResult result = LoginClientManager.getInstance().newLoginClient().requestToken("runner", "wrong", false);
        // A wrong password yields error code 3, and the server's message is passed through
        // unchanged.
        assertEquals(3, result.getErrorCode());
        assertEquals("아이디 또는 비밀번호를 잘못 입력하셨습니다. 다시 입력해 주세요.", result.getErrorMessage());
        assertFalse(LoginServer.shared().hasToken("runner"));
    }

    @Test
    public void reportLibrarySendsACaughtExceptionToTheReportServer() throws Exception {
        ReportParams params = new ReportParams();
        // JNI crash reporting is turned off, so only the Java exception path is tested.
        params.setUseJNICrashReport(false);
        MobileReportLibrary report = MobileReportLibrary.getInstance();
        // The service name given here, "joylib", is what the report server records as the report's
        // service.
        report.initializeLibrary((Application) context, "joylib", params);
        report.setCurrentWebViewUrl("http://m.example/page");
        report.sendCrashReport(new IllegalStateException("library boom"));

        waitFor(() -> reportOf("library boom") != null);
        ReportServer.Report sent = reportOf("library boom");
        assertEquals("joylib", sent.service);
    }

    /**
     * One pass over the reports received so far; it returns null when none match, so callers poll
     * it through waitFor.
     */
    private static ReportServer.Report reportOf(String text) {
        for (ReportServer.Report r : JoyTestRunner.SERVERS.report.reports()) {
            if (r.fields.toString().contains(text)) return r;
        }
        return null;
    }

    @Test
    public void tiaraSendsItsStartAndCustomEventsToTheTracker() throws Exception {
        TiaraManager tiara = TiaraManager.getInstance();
        // Initialising the tracker sends a DOWNLOAD event by itself, which the wait below expects
        // alongside the custom SHARE event.
        tiara.initializeTiara(context, "joylib", true);
        TiaraParams params = TiaraParams.createDefaultTiaraParams();
        params.setUrl("app://joylib/share");
        tiara.sendCustom("SHARE", params);

        // Both events must reach the tracking server; which one arrives first does not matter.
        waitFor(() -> trackOf("joylib", "SHARE") != null && trackOf("joylib", "DOWNLOAD") != null);
        TiaraServer.Track share = trackOf("joylib", "SHARE");
        assertEquals("track.tiara.portal.example/queen/footsteps", share.path);
        assertEquals("app://joylib/share", share.query.get("url"));
        // param1 carries the tracker's device id for this context.
        assertEquals(tiara.getDeviceId(context), share.query.get("param1"));
        // the installed version is stored, so the next start is a LIVE one
        waitFor(() -> "1.0".equals(context.getSharedPreferences("net.daum.android.tiara", Context.MODE_PRIVATE).getString("joylib", null)));
    }

    /**
     * A track matches when param3 is the action and param4 starts with the app name followed by
     * "|"; for example "joylib|..." matches app "joylib" and "joylibx|..." does not.
     */
    private static TiaraServer.Track trackOf(String app, String action) {
        for (TiaraServer.Track t : JoyTestRunner.SERVERS.tiara.tracks()) {
            String p4 = t.query.get("param4");
            if (action.equals(t.query.get("param3")) && p4 != null && p4.startsWith(app + "|")) return t;
        }
        return null;
    }

    @Test
    public void appVersionIsTheInstalledVersionName() {
        // The installed package's version name is "1.0", the value the tracker stores in the test
        // above.
        assertEquals("1.0", AppVersion.getVersion(context));
    }

    @Test
    public void aMissingPermissionIsToldInDebugBuildsOnly() {
        // INTERNET is granted and BLUETOOTH_ADMIN is not; in the default build setting a missing
        // permission shows no toast.
        assertTrue(PermissionUtils.checkMandatoryPermission(context, android.Manifest.permission.INTERNET));
        assertFalse(PermissionUtils.checkMandatoryPermission(context, android.Manifest.permission.BLUETOOTH_ADMIN));
        assertNull(ShadowToast.getLatestToast());

        // In debug builds the same failing check also shows a toast naming the missing permission.
        BuildSettings.getInstance().setBuildSettingType(BuildSettings.BUILD_SETTINGS_TYPE_DEBUG);
        assertFalse(PermissionUtils.checkMandatoryPermission(context, android.Manifest.permission.BLUETOOTH_ADMIN));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(
                "Library requires permission android.permission.BLUETOOTH_ADMIN"));
    }

    @Test
    public void browserActivityLoadsTheGivenUrlAndSharesThePage() {
        // The browser library is initialised first, then the activity is built with the page in
        // the LOAD_URL extra.
        MobileBrowserLibrary.getInstance().initializeLibrary(context, "joylib");
        String url = JoyTestRunner.SERVERS.image.baseUrl() + "/page.html";
        Activity activity = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(context, BrowserActivity.class).putExtra(BrowserActivity.LOAD_URL, url)).setup().get();
        // The BrowserView is the first child of the activity's content view.
        BrowserView browser = (BrowserView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(browser.getWebView()).getLastLoadedUrl());

        browser.sharePage();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing starts a chooser whose wrapped ACTION_SEND intent carries exactly the loaded URL
        // as its text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void accountDataFromAnOlderKeyStillDecryptsAndEmptyDataIsRefused() throws Exception {
        // data stored under the key of a device without an id (the hash of "null") is still read
        StringBuilder nullKey = new StringBuilder();
        // Each digest byte is written as two lowercase hex digits, giving the 32-character key.
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest("null".getBytes())) {
            nullKey.append(String.format("%02x", b));
        }
        // Data encrypted with that key must still decrypt through the context-based call.
        String old = AccountEncryptionUtils.encryptAes("old password", nullKey.toString());
        assertEquals("old password", AccountEncryptionUtils.getDecryptedData(context, old));
        // An empty input is not encrypted; the call returns null.
        assertNull(AccountEncryptionUtils.getEncryptedData(context, ""));
        // A value the decryption does not accept yields null rather than an exception.
        assertNull(AccountEncryptionUtils.getDecryptedData(context, "00ff00ff00ff00ff00ff00ff00ff00ff"));
    }

    @Test
    public void jsonMapperReadsTheUploadResultIntoItsClasses() {
        // Each node ties a class to a JSON name, and setNodeValue maps a field to a key, so
        // responseCode is read from "response_code".
        JsonMappingNode property = new JsonMappingNode("fileInfo", "property", UploadResponseProperty.class)
                .setNodeValue("name", "name").setNodeValue("value", "value");
        JsonMappingNode fileInfo = new JsonMappingNode("fileInfo", "fileinfo", UploadResponseFileInfo.class).addSubNode(property);
        JsonMappingNode item = new JsonMappingNode("item", "item", UploadResponseItem.class).addSubNode(fileInfo);
        JsonMappingNode root = new JsonMappingNode("root", "NAME$ROOT", UploadResult.class)
                .setNodeValue("responseCode", "response_code").addSubNode(item);

        // The two-entry property array becomes file info properties looked up by name: "key" gives
        // "abc" and "filesize" gives "12".
        UploadResult result = (UploadResult) new JsonDataMapper(root).parseString("{\"response_code\":\"200\",\"item\":"
                + "{\"fileinfo\":{\"property\":[{\"name\":\"key\",\"value\":\"abc\"},{\"name\":\"filesize\",\"value\":\"12\"}]}}}", false);
        assertEquals("200", result.getResponseCode());
        assertEquals("abc", result.getItem().getPropertyFromFileInfo("key"));
        assertEquals("12", result.getItem().getPropertyFromFileInfo("filesize"));
    }
}
