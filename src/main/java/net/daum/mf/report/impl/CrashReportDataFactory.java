/*
 * Builds the field map of a crash report from a Throwable, the state this factory holds, and
 * device, storage, install and network details. createCrashData is the entry point: it fills
 * fields in a fixed order through the private helpers, while classifyError and getWebviewHost read
 * the webview URL. The service name, webview URL and debug flag are read at each call, so they
 * must be set before a crash to show up in its report. getNativeStackTrace stands apart and only
 * joins given frame strings.
 */
package net.daum.mf.report.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Time;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;

import net.daum.mf.misc.AppVersion;
import net.daum.mf.report.MobileReportLibrary;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CrashReportDataFactory {
    private static final Log log = LogFactory.getLog(CrashReportDataFactory.class);

    private final Context context;
    /**
     * Fixed at construction; its RFC 3339 form is the app start date of every report this factory
     * builds.
     */
    private final Time appStartTime;

    private String webviewUrl = null;
    private String serviceName = null;
    /**
     * Sent as the text "yes" or "no", and stays "no" until setDebugEnabled(true) is called.
     */
    private String debugEnabled = "no";

    public CrashReportDataFactory(Context context, Time appStartTime) {
        this.context = context;
        this.appStartTime = appStartTime;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }

    public String getWebviewUrl() {
        return this.webviewUrl;
    }

    public void setDebugEnabled(boolean debug) {
        if (debug) {
            debugEnabled = "yes";
        } else {
            debugEnabled = "no";
        }
    }

    /**
     * All steps share one try, so a failure at any step stops collection there but still returns
     * the fields put so far: if reading storage sizes throws, the report keeps service, exception
     * and phone fields but has no crash date, installation id or network. A null throwable gives a
     * report with no KEY, stack trace, host or memory dump.
     */
    public CrashReportInfo createCrashData(Throwable throwable) {

        CrashReportInfo data = new CrashReportInfo();

        try {
            // 서비스
            data.put(ReportField.SERVICE, serviceName);

            putCommonData(data);

            // Exception
            if (throwable != null) {

                String key = classifyError(throwable);
                data.put(ReportField.KEY, key);

                putExceptionInfo(throwable, data);
            }

            data.put(ReportField.MA_DEBUG_ENABLED, debugEnabled);

            // 핸드폰의 Read-Only 정보
            data.put(ReportField.MA_PACKAGE_NAME, context.getPackageName());
            data.put(ReportField.MA_USER_APP_START_DATE, appStartTime.format3339(false));

            putPhoneStatusData(data);

            // 내부 저장소 용량 정보

            long totalMemorySize = InternalMemoryUsageUtil.getTotalMemorySize();
            data.put(ReportField.MA_TOTAL_MEM_SIZE, Long.toString(totalMemorySize));

            long availableMemorySize = InternalMemoryUsageUtil.getAvailableMemorySize();
            data.put(ReportField.MA_AVAILABLE_MEM_SIZE, Long.toString(availableMemorySize));

            // 타임스탬프: 크래쉬가 발생한 시간
            Time now = new Time();
            now.setToNow();
            data.put(ReportField.MA_USER_CRASH_DATE, now.format3339(false));

            // Installation.id gives null when the id file can't be read, and toNameValuePairs
            // later sends that null as an empty string.
            data.put(ReportField.MA_INSTALLATION_ID, Installation.id(context));
            data.put(ReportField.MA_DEVICE_FEATURES, DeviceFeaturesCollector.getFeatures(context));
            data.put(ReportField.MA_ENVIRONMENT, ConstantsCollector.collect(Environment.class));

            String appVersion = AppVersion.getVersion(context);
            if (appVersion == null) {
                appVersion = "not set";
            }
            data.put(ReportField.MA_APP_VERSION_NAME, appVersion);

            // 네트워크 정보
            data.put(ReportField.MA_NETWORK, getNetworkState());
        } catch (Throwable th) {
            log.debug("Error while retrieving crash data", th);
        }
        return data;

    }

    /**
     * Returns one of three fixed messages when no state can be read; for a connected network only
     * the exact type name "MOBILE" maps to "mobile", and any other connected type, such as
     * ethernet, is reported as "wifi".
     */
    private String getNetworkState() {
        String networkState = null;
        if (context == null) {
            networkState = "Context was not given";
        } else {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager == null) {
                networkState = "Couldn't get the connection manager";
            } else {
                NetworkInfo netInfo = connManager.getActiveNetworkInfo();

                if (netInfo == null || !netInfo.isConnected()) {
                    networkState = "No network activated";
                } else {
                    networkState = netInfo.getTypeName().equals("MOBILE") ? "mobile" : "wifi";
                }
            }
        }
        return networkState;
    }

    private void putPhoneStatusData(CrashReportInfo crashData) {
        crashData.put(ReportField.MA_PHONE_MODEL, Build.MODEL);
        crashData.put(ReportField.MA_BRAND, Build.BRAND);
        crashData.put(ReportField.MA_SDK_VERSION, Build.VERSION.RELEASE);
        crashData.put(ReportField.MA_CPU_ABI, Build.CPU_ABI);
        // CPU_ABI2 exists only from API level 8, so older devices get no MA_CPU_ABI2 field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            crashData.put(ReportField.MA_CPU_ABI2, Build.CPU_ABI2);
        }
        crashData.put(ReportField.MA_DISPLAY, Build.DISPLAY);
    }

    private void putCommonData(CrashReportInfo crashData) {
        crashData.put(ReportField.MA_REPORT_LIB_VERSION, MobileReportLibrary.getInstance().getVersion());
        crashData.put(ReportField.MA_PLATFORM, "android");

    }

    /**
     * Returns "" when no URL was set and null when it doesn't parse, and putExceptionInfo treats
     * both as no host; getHost drops any port, so an authority of host:8080 gives just the host.
     */
    private String getWebviewHost() {
        if (webviewUrl == null) {
            return "";
        } else {
            URL url = null;
            try {
                url = new URL(webviewUrl);
                return url.getHost();
            } catch (MalformedURLException e) {
                log.debug("Not a valid url");
                return null;
            }
        }
    }

    /**
     * The webview check runs first and only when a URL is set, so it wins over the type checks: a
     * NullPointerException with a frame whose class name contains "webkit" or "webview" in any
     * case becomes AND_JAVA_WEBVIEW_ERROR. Otherwise only NullPointerException, OutOfMemoryError
     * and their subclasses get their own keys.
     */
    private String classifyError(Throwable throwable) {
        if (webviewUrl != null) {
            // stack trace에 webkit이 포함되어 있는지 체크

            for (StackTraceElement element : throwable.getStackTrace()) {
                if (element.getClassName().toLowerCase().contains("webkit")
                        || element.getClassName().toLowerCase().contains("webview")) {
                    return "AND_JAVA_WEBVIEW_ERROR";
                }
            }
        }

        if (throwable instanceof NullPointerException) {
            return "AND_JAVA_NULL_POINTER_ACCESS";
        } else if (throwable instanceof OutOfMemoryError) {
            return "AND_JAVA_OUT_OF_MEMORY";
        }
        return "AND_JAVA_GENERAL_ERROR";
    }

    /**
     * Host and referer go in together and only when a host was parsed, so sendCrashReport sets a
     * REFERER header only for reports with a valid webview URL.
     */
    private void putExceptionInfo(Throwable t, CrashReportInfo data) {
        String host = getWebviewHost();
        if (!TextUtils.isEmpty(host)) {
            data.put(ReportField.HOST, host);
            data.put(ReportField.REFERER, webviewUrl);
        }
        data.put(ReportField.MA_STACK_TRACE, getStackTraceString(t));
        // OOM인 경우에는 메모리 정보를 포함시키지 않는다.
        if (!(t instanceof OutOfMemoryError)) {
            data.put(ReportField.MA_DUMPSYS_MEMINFO, MemoryInfoReader.getMemoryInfo());
        }
    }

    /**
     * Keeps the given order and drops null and empty entries, ending each kept one with a newline:
     * {"a", "", "b"} yields a, newline, b, newline, and an empty array yields "".
     */
    public String getNativeStackTrace(String[] stackElements) {
        StringWriter sw = new StringWriter();
        for (String element : stackElements) {
            if (!TextUtils.isEmpty(element)) {
                sw.write(element);
                sw.append('\n');
            }
        }
        return sw.toString();
    }

    /**
     * Walks the cause chain until getCause returns null, printing each throwable in turn;
     * printStackTrace already includes a throwable's causes, so a throwable with one cause yields
     * that cause's frames twice.
     */
    private static String getStackTraceString(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        Throwable th = t;
        while (th != null) {
            th.printStackTrace(pw);
            th = th.getCause();
        }
        String stackTraceString = sw.toString();
        pw.close();
        return stackTraceString;

    }

}
