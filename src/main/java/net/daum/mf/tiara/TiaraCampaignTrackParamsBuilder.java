/*
 * Builds a campaign click-tracking URL from the te1 to te4, param and ruid values. These are set
 * one by one through the chained setters, or all at once by resolveRefererParameters from a
 * referrer query string. build() first checks that TiaraManager has initialized event tracking and
 * that te1, te2 and te3 are usable. It then appends each value URL-encoded, together with device,
 * OS, app and library details taken from TiaraManager and MobileLibrary. Every failure path yields
 * an empty string rather than an exception, so callers must treat "" as nothing to send.
 */
package net.daum.mf.tiara;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.daum.mf.MobileLibrary;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONException;
import org.json.JSONObject;

public class TiaraCampaignTrackParamsBuilder {

    private static final Log log = LogFactory.getLog(TiaraCampaignTrackParamsBuilder.class);

    private String appName;
    /**
     * te1 and te4 start with defaults, but resolveRefererParameters overwrites all six fields and
     * leaves null for any key absent from the query.
     */
    private String te1 = "campaign";
    private String te2;
    private String te3;
    private String te4 = "install";
    private String param;
    private String ruid;
    
    public String getTe1() {
        return "campaign";
    }

    public String getTe2() {
        return te2;
    }

    public TiaraCampaignTrackParamsBuilder setTe2(String te2) {
        this.te2 = te2;
        return this;
    }

    public String getTe3() {
        return te3;
    }

    public TiaraCampaignTrackParamsBuilder setTe3(String te3) {
        this.te3 = te3;
        return this;
    }

    public String getParam() {
        return param;
    }

    public TiaraCampaignTrackParamsBuilder setParam(String param) {
        this.param = param;
        return this;
    }

    public String getRuid() {
        return ruid;
    }

    public TiaraCampaignTrackParamsBuilder setRuid(String ruid) {
        this.ruid = ruid;
        return this;
    }    

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void resolveRefererParameters(String url) {
        if (!TiaraParams.isBlank(url)) {
            try {
                // A bare query string such as "te1=campaign&te2=ab&te3=cd" gets a fixed host and
                // "?" put in front. Uri.parse then sees it as a query, so getQueryParameter can
                // read each key.
                if (!url.startsWith("http://")) {
                    url = "http://www.portal.example/?" + url;
                }
                Uri uri = Uri.parse(url);
                this.te1 = uri.getQueryParameter("te1");
                this.te2 = uri.getQueryParameter("te2");
                this.te3 = uri.getQueryParameter("te3");
                this.te4 = uri.getQueryParameter("te4");
                this.param = uri.getQueryParameter("param");
                this.ruid = uri.getQueryParameter("ruid");
            } catch (UnsupportedOperationException e) {
                log.error(null, e);
            } catch (NullPointerException e) {
                log.error(null, e);
            }
        }
    }
    
    public String build() {
        String trackUrl = "";
        TiaraManager tiara = TiaraManager.getInstance();
        if (!tiara.isInitEventTrack()) {
            log.warn("You must call initializeEventTrack method before using event tracking library");
        } else {
            try {
                // If te1, te2 or te3 is too short, the empty string is returned without any log
                // message.
                if (isMissingRequiredParams()) {
                    return "";
                }
                Context context = tiara.getApplicationContext();
                StringBuilder builder = new StringBuilder("http://click.tracker.example/queen/touch");
                // The fallback name is lowercased and stored in the field, so later build() calls
                // reuse it; for example, an app named MyApp appears as myapp in the encoded app
                // URL.
                if (TiaraParams.isBlank(appName)) {
                    appName = tiara.getAppName().toLowerCase();
                }
                builder.append("?url=");
                builder.append(URLEncoder.encode(
                        String.format("http://%s.m.app/", appName), "utf-8"));
                builder.append("&te1=");
                builder.append(URLEncoder.encode(this.te1, "utf-8"));
                builder.append("&te2=");
                builder.append(URLEncoder.encode(this.te2, "utf-8"));
                builder.append("&te3=");
                builder.append(URLEncoder.encode(this.te3, "utf-8"));
                // A te4 left null by resolveRefererParameters, or left blank, falls back to
                // "install", and the field keeps that value.
                if (TiaraParams.isBlank(te4)) {
                    te4 = "install";
                }
                builder.append("&te4=");
                builder.append(URLEncoder.encode(te4, "utf-8"));
                // ruid is sent under the name te5 and is omitted when blank.
                if (!TiaraParams.isBlank(ruid)) {
                    builder.append("&te5=");
                    builder.append(URLEncoder.encode(ruid, "utf-8"));
                }
                // param is wrapped as the JSON object {"param": value}, and that JSON text is
                // URL-encoded and sent as param_ex.
                if (!TiaraParams.isBlank(param)) {
                    JSONObject object = new JSONObject();
                    object.put("param", param);

                    builder.append("&param_ex=");
                    builder.append(URLEncoder.encode(object.toString(), "utf-8"));
                }
                // The device id is appended exactly as returned, without URL encoding, and param3
                // is the constant EVENT.
                builder.append("&param1=")
                .append(tiara.getDeviceId(context))
                .append("&param2=")
                .append(URLEncoder
                        .encode("Android|" + android.os.Build.VERSION.RELEASE, "utf-8"))
                        .append("&param3=EVENT");
                builder.append("&param4=")
                .append(URLEncoder
                        .encode(tiara.getAppName() + "|"
                                + tiara.getAppVersionName(), "utf-8"))
                                .append("&param5=")
                                .append(URLEncoder.encode(android.os.Build.MODEL, "utf-8"))
                                .append("&version=")
                                .append(URLEncoder.encode(MobileLibrary.getInstance().getVersion(), "utf-8"));
                trackUrl = builder.toString();
            } catch (UnsupportedEncodingException e) {
                log.error("Failed to build campaign tiara url", e);
            } catch (JSONException e) {
                log.error(null, e);
            } catch (NullPointerException e) {
                log.error("Failed to build campaign tiara url", e);
            } catch (Exception e) {
                log.error("Failed to build campaign tiara url", e);
            }
        }
        return trackUrl;
    }
    

    /**
     * Each of te1, te2 and te3 must be non-null and at least 2 characters long after trimming; for
     * example, te2 = " a " has trimmed length 1 and counts as missing.
     */
    private boolean isMissingRequiredParams() {
        return TextUtils.isEmpty(te1) || TextUtils.getTrimmedLength(te1) < 2
                || TextUtils.isEmpty(te2) || TextUtils.getTrimmedLength(te2) < 2 
                || TextUtils.isEmpty(te3) || TextUtils.getTrimmedLength(te3) < 2;
    }

}
