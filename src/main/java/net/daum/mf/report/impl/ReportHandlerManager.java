/*
 * Singleton that wires up crash reporting and sends reports. init must run first with a non-null
 * context: it records the app start time and creates the data factory and the storage the other
 * entry points use. The enable methods install the Java and native crash handlers, and
 * sendCrashReport posts one report over HTTP, saving it to the single file named by
 * CRASH_INFO_FILE_NAME when the post fails. sendCrashReportIfCrashedBefore later takes that file
 * or a given report and starts a CrashReportSender thread with it.
 */
package net.daum.mf.report.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.format.Time;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.daum.mf.common.net.WebClient;
import net.daum.mf.common.net.impl.Cookie;
import net.daum.mf.report.impl.n.NativeCrashHandler;
import net.daum.mf.report.impl.n.NativeReportLibraryLoader;
import net.daum.mf.tiara.TiaraManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class ReportHandlerManager {

    /**
     * 전송하지 못한 크래쉬 정보를 저장해 두었다가 다음에 리포트를 전송할 때 사용하는 파일 이름.
     */
    public static final String CRASH_INFO_FILE_NAME = "crash_info.xml";

    private final static Log log = LogFactory.getLog(ReportHandlerManager.class);

    private final static ReportHandlerManager instance = new ReportHandlerManager();

    private Context context;

    /**
     * Set only at the end of a successful init; both enable methods do nothing while it is false.
     */
    private boolean initialized = false;

    private NativeCrashHandler nativeCrashHandler = null;

    private CrashReportDataFactory crashReportDataFactory = null;

    private CrashInfoStorage crashInfoStorage = null;

    public static ReportHandlerManager getInstance() {
        return instance;
    }

    /**
     * A second call only logs and keeps the first context and start time; a null context returns
     * without setting initialized, so a later call with a real context can still succeed.
     */
    public void init(Context context) {

        if (initialized) {
            log.error("ReportHandler has been already initialized...");
        } else {

            if (context == null) {
                return;
            }
            this.context = context;

            // 어플리케이션 시작 시각
            Time appStartTime = new Time();
            appStartTime.setToNow();

            crashReportDataFactory = new CrashReportDataFactory(this.context, appStartTime);
            crashInfoStorage = new CrashInfoStorage(this.context);

            initialized = true;
        }
    }

    public void enableJavaCrashHandler() {

        if (!initialized)
            return;

        JavaCrashHandler.getInstance().init(context);
    }

    public void enableNativeCrashHandler() {

        if (!initialized)
            return;

        // loadLibrary runs on every call, while the null check below keeps the native handler
        // created and registered at most once.
        NativeReportLibraryLoader.loadLibrary();

        // load에 성공하였고 핸들러가 등록되지 않았다면
        if (NativeReportLibraryLoader.isLoaded() && nativeCrashHandler == null) {
            nativeCrashHandler = new NativeCrashHandler();
            nativeCrashHandler.registerHandler();
        }
    }

    /**
     * Runs on the caller's thread and may wait on the 10-second connect and socket timeouts. Only
     * status 200 counts as sent: if requestPost succeeds with status 500, or any step throws, the
     * report is saved for a later attempt.
     */
    static void sendCrashReport(CrashReportInfo crashReportInfo) {
        boolean reportSent = false;
        int statusCode = -1;
        String serviceName = null;
        try {
            serviceName = crashReportInfo.getProperty(ReportField.SERVICE);
            // The setting joy.report.url points the crash reports at another server.
            String url = System.getProperty("joy.report.url", "http://crashreport.example") + "/put/"
                    + serviceName;

            // 서비스는 URL로 이미 보냈기 때문에 데이터에서 삭제시킨다.
            crashReportInfo.remove(ReportField.SERVICE);

            WebClient client = new WebClient();
            client.setConnectionTimeout(10000);
            client.setSocketTimeout(10000);
            client.setHeader("User-Agent", getUserAgent());
            client.setKeepAlive(false);

            // 티아라 쿠키

            StringBuilder cookieBuilder = new StringBuilder();
            // Each cookie that parses is appended as name=value and "; ", so cookies a=1 and b=2
            // give "a=1; b=2; "; null or unparsable entries are skipped, and an uninitialized
            // TiaraManager leaves the string empty.
            if (TiaraManager.getInstance().isInitialized()) {
                String[] cookies = TiaraManager.getInstance().getTiaraCookies();
                for (int i = 0; i < cookies.length; i++) {
                    String cookie = cookies[i];

                    if (cookie != null) {
                        Cookie httpCookie = Cookie.parseCookie(cookie);
                        if (httpCookie != null) {
                            String name = httpCookie.getName();
                            String value = httpCookie.getValue();
                            cookieBuilder.append(name + "=" + value + "; ");
                        }
                    }
                }
            }
            ArrayList<NameValuePair> params = toNameValuePairs(crashReportInfo);
            // The referer goes out both as this header and, through toNameValuePairs above, as a
            // form field.
            if (crashReportInfo.getProperty(ReportField.REFERER) != null) {
                client.setHeader("REFERER", crashReportInfo.getProperty(ReportField.REFERER));
            }
            reportSent = client.requestPost(url, params, cookieBuilder.toString());
            if (reportSent) {
                statusCode = client.getStatusCode();
            }

        } catch (IOException e1) {
            log.error("Failed to send crash report", e1);
        } catch (Throwable e1) {
            log.error("Failed to send crash report", e1);
        }

        if (statusCode == HttpURLConnection.HTTP_OK) {
            log.info("Successfully completed sending crash report");
        } else {
            log.error("Failed to send crash report");

            // 다시 전송할 수 있도록 삭제했던 서비스 이름을 복원한다.
            if (serviceName != null) {
                crashReportInfo.put(ReportField.SERVICE, serviceName);
            }
            // saveCrashInfo skips reports with no service name, so a report whose service was null
            // from the start is dropped here.
            ReportHandlerManager.getInstance().saveCrashInfo(crashReportInfo);
        }
    }

    /**
     * A null crashInfo sends the report saved by an earlier run. That file is deleted before
     * sending, and sendCrashReport saves it again if the send fails. Without a connected network,
     * nothing is loaded, deleted or sent, and a given report is saved for the next attempt.
     */
    public void sendCrashReportIfCrashedBefore(CrashReportInfo crashInfo) {

        // 네트워크 정보
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = connManager.getActiveNetworkInfo();

        // 네트워크가 연결되지 않은 경우에는 전송을 시도하지 않고,저장된데이터 삭제도 하지 않고 빠져나옴.
        if (netInfo == null || !netInfo.isConnected()) {
            log.error("Network info is not available");
            if (crashInfo != null) {
                saveCrashInfo(crashInfo);
            }
            return;
        }

        CrashReportInfo crashReportInfo;

        if (crashInfo == null) {
            crashReportInfo = crashInfoStorage.load(CRASH_INFO_FILE_NAME);
            if (crashReportInfo == null) {
                log.info("There's no crash info");
                return;
            }    
            // The file is deleted right after loading, before the service check, so a saved report
            // without a service name is neither sent nor kept.
            crashInfoStorage.delete(CRASH_INFO_FILE_NAME);    
        } else {
            crashReportInfo = crashInfo;
        }
        

        // 서비스이름이 지정되었는지 체크
        if (crashReportInfo.getProperty(ReportField.SERVICE) == null) {
            log.info("The service name for crash reporting should be given");
        } else {

            // 전송시도
            log.info("Sending the crash report");
            // The sender runs on a new thread, so this method returns before any post finishes.
            new Thread(new CrashReportSender(this, crashReportInfo), "CrashReportSender").start();
        }

    }

    /**
     * Android release 4.4 in a Korean locale gives "MobileReportLibrary (Linux; U; Android 4.4;
     * ko-KR)"; an empty country leaves "ko-".
     */
    private static String getUserAgent() {
        return String.format("MobileReportLibrary (Linux; U; Android %s; %s-%s)", Build.VERSION.RELEASE,
                Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
    }

    public void clearCrashInfo() {
        crashInfoStorage.delete(CRASH_INFO_FILE_NAME);
    }

    /**
     * sendCrashReport builds the URL from the service name, so a report without one could not be
     * sent and is not stored.
     */
    public void saveCrashInfo(CrashReportInfo info) {
        if (info.get(ReportField.SERVICE) != null) {
            crashInfoStorage.save(info, CRASH_INFO_FILE_NAME);
        }
    }

    public CrashReportDataFactory getCrashReportDataFactory() {
        return crashReportDataFactory;
    }

    /**
     * Keys are the lowercased enum names, so MA_STACK_TRACE becomes "ma_stack_trace"; pairs follow
     * enum declaration order as EnumMap iterates, and null values are sent as empty strings.
     */
    private static ArrayList<NameValuePair> toNameValuePairs(EnumMap<ReportField, String> crashReportInfo) {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Map.Entry<ReportField, String> entry : crashReportInfo.entrySet()) {
            String key = entry.getKey().toString().toLowerCase();
            String value = entry.getValue();
            if (value == null) {
                value = "";
            }
            params.add(new BasicNameValuePair(key, value));
        }
        return params;
    }

   

}
