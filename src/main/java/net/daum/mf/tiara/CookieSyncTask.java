/*
 * Sends one tracking GET request and stores the cookies the server sets, so that the next request
 * carries them back. run() reads the saved Tiara cookie string from the "net.daum.android.tiara"
 * preferences, puts the login cookies in front of it, and requests the URL. On a 200 response it
 * writes two values: a "name=value; " list of the non-blank Set-Cookie values, and the raw headers
 * joined together. Any RUID cookie is also copied into the WebView CookieManager by
 * applyRuidCookie. state is only stored and returned here.
 */
package net.daum.mf.tiara;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.net.HttpURLConnection;

import net.daum.mf.common.net.WebClient;
import net.daum.mf.common.net.impl.Cookie;
import net.daum.mf.login.LoginCookieUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Header;

/**
 * Sends a tracking request with the saved Tiara cookies (prefixed by the login cookies when both exist),
 * stores the cookies returned in Set-Cookie headers and copies the RUID cookie into the WebView cookie store.
 */
class CookieSyncTask implements Runnable {

    private static Log log = LogFactory.getLog(CookieSyncTask.class);

    private String url;
    private String label;
    /**
     * Starts at 0; only setState changes it, and nothing in this class reads it.
     */
    private int state = 0;

    public CookieSyncTask() {

    }

    public CookieSyncTask(String currentUrl) {
        this.url = currentUrl;
    }

    @Override
    public void run() {
        try {

            log.debug(this.url);

            WebClient webClient = new WebClient();

            SharedPreferences preferences = TiaraManager.getInstance().getApplicationContext()
                    .getSharedPreferences("net.daum.android.tiara", Context.MODE_PRIVATE);

            // Both preference keys are prefixed with the app name, so apps sharing the preference
            // file keep separate cookie sets.
            String key = TiaraManager.getInstance().getAppName() + "Cookies";

            String webTransferKey = TiaraManager.getInstance().getAppName() + "WebTransferCookies";

            String savedCookies = preferences.getString(key, "");

            String loginCookies = LoginCookieUtils.getLoginCookies();

            // The login cookies are sent only when saved cookies also exist, e.g. "L=x" and "T=y"
            // become "L=x; T=y"; with nothing saved, the request goes out with the empty string
            // and no login cookies.
            if (!TextUtils.isEmpty(savedCookies) && !TextUtils.isEmpty(loginCookies)) {
                savedCookies = String.format("%s; %s", loginCookies, savedCookies);
            }

            // Any failure or a status other than 200 leaves both stored values as they were.
            // The setting joy.tiara.url moves the tracking request onto another server, its host first in the path.
            String tiaraUrl = System.getProperty("joy.tiara.url");
            String url = tiaraUrl == null ? this.url : this.url.replaceFirst("^https?://", tiaraUrl + "/");
            if (webClient.requestGetWithCookie(url, savedCookies) && webClient.getStatusCode() == HttpURLConnection.HTTP_OK) {

                log.debug("Success to request a event track");

                Header[] cookies = webClient.getHeaders("Set-Cookie");

                StringBuilder result = new StringBuilder();
                StringBuilder tiaraCookies = new StringBuilder();


                for (Header cookie: cookies) {

                    Cookie simpleCookie = Cookie.parseCookie(cookie.getValue());

                    // A cookie whose value TiaraParams.isBlank reports as blank is left out of the
                    // stored list and never reaches applyRuidCookie, but its raw header still goes
                    // into the web-transfer string below.
                    if (!TiaraParams.isBlank(simpleCookie.getValue())) {
                        tiaraCookies.append(simpleCookie.getName() + "=" + simpleCookie.getValue() + "; ");
                        applyRuidCookie(simpleCookie, cookie.getValue());
                    }

                    // Every raw header value, blank or not, is followed by a two-backslash
                    // separator, including the last one.
                    result.append(cookie.getValue());
                    result.append("\\\\");

                }

                String finalResult = tiaraCookies.toString();
                // Cuts the trailing "; " left by the loop, e.g. "A=1; B=2; " becomes "A=1; B=2";
                // an empty list stays "".
                finalResult = finalResult.length() > 2 ? finalResult.substring(0, finalResult.length() - 2) : finalResult;
                String webTransferResult = result.toString();

                SharedPreferences.Editor prefsEditor = preferences.edit();

                // Replaces the whole saved set with this response's cookies instead of merging, so
                // a cookie the server stops sending is dropped.
                prefsEditor.putString(key, finalResult);
                prefsEditor.putString(webTransferKey, webTransferResult);
                prefsEditor.commit();

            } else {
                log.debug("Failed to request a event track");
            }
        } catch(IllegalStateException ise) {
            // Exceptions are only logged and not rethrown, so the runnable ends quietly and the
            // stored values stay unchanged.
            log.error(null, ise);
        } catch (Exception e) {
            log.error(null, e);
        }
    }

    private void applyRuidCookie(Cookie cookie, String headerString) {

        if (cookie != null) {
            String name = cookie.getName();
            String domain = cookie.getDomain();

            if (domain != null && name != null && name.equalsIgnoreCase("RUID")) {

                if (domain.startsWith(".")) {
                    domain = domain.substring(1);
                }

                domain = cookie.isSecure() ? "https://" + domain : domain;
                CookieManager.getInstance().setCookie(domain, headerString);
            }
        }
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public void setState(final int state) {
        this.state = state;
    }

    public void setLabel(final String label) {
        this.label = label;
    }
}
