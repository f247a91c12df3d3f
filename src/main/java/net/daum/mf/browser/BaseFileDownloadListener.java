/*
 * WebView download callback that hands each download to another app. Non-attachment responses are
 * offered to an activity resolved for the URL and MIME type, with onBeforeStartDownload run first.
 * Otherwise, or when nothing resolves or the match is this activity itself, the URL is opened with
 * a plain VIEW intent and onAfterStartDownload follows. Subclasses override the two hooks.
 */
package net.daum.mf.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.DownloadListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BaseFileDownloadListener implements DownloadListener {
    private static final Log log = LogFactory.getLog(BaseFileDownloadListener.class);
    protected Activity activity;
    
    public BaseFileDownloadListener(Context context) {
        // The context must be an Activity; any other context fails this cast.
        activity = (Activity) context;
    }
    
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Case-insensitive prefix test on the first 10 characters, so "Attachment; filename=a.pdf"
        // counts as an attachment while null or a value such as "inline" does not.
        if (contentDisposition == null || !contentDisposition.regionMatches(true, 0, "attachment", 0, 10)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), mimetype);
            PackageManager pm = activity.getPackageManager();
            ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

            if (info != null) {
                ComponentName myName = activity.getComponentName();

                // A handler that is this very activity is skipped, so the current screen is not
                // relaunched, and the URL falls through to the plain VIEW intent.
                if (!myName.getPackageName().equals(info.activityInfo.packageName) || !myName.getClassName().equals(info.activityInfo.name)) {
                    try {
                        onBeforeStartDownload(url, userAgent, contentDisposition, mimetype, contentLength);
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        log.error(null, ex);
                    }
                    return;
                }
            }
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            log.error(null, ex);
        }
        // Runs even when the VIEW intent found no handler, since that exception is only logged.
        onAfterStartDownload(url, userAgent, contentDisposition, mimetype, contentLength);
    }
    
    protected void onBeforeStartDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        log.debug("onBeforeStartDownLoad");
    }
    
    protected void onAfterStartDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        log.debug("onAfterStartDownLoad");
    }

}
