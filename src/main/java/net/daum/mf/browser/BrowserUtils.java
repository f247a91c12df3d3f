package net.daum.mf.browser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Common utilities for browser.
 * 
 */
public class BrowserUtils {
    private static final Log log = LogFactory.getLog(BrowserUtils.class);

    /**
     * Share a page to other application.
     * 
     * @param context The context to launch activity for result.
     * @param subject The title of the page.
     * @param url The URL to share.
     */
    public static final void sharePage(Context context, String subject, String url) {
        // Create an intent to share url to other package, and launch choosing dialog.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            // The chooser lets the user pick the target app each time.
            Intent activityIntent = Intent.createChooser(intent, "공유에 사용할 애플리케이션:");
            // These flags reuse an existing activity instance instead of stacking a new one.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(activityIntent);
        } catch (ActivityNotFoundException ex) {
            // if no app handles it, do nothing
        }
    }

    @Deprecated
    public static void selectText(WebView webView) {
        selectText(webView, false);
    }

    @Deprecated
    public static void selectText(WebView webView, boolean force) {
        // Does nothing above API 11 or with a null view.
        if (webView != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
            // clear clipboard
            if (force == true) {
                ClipboardManager cmb = (ClipboardManager) webView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb.hasText()) {
                    cmb.setText(null);
                }
            }

            // emulate shift key pressing in the WebView
            try {
                // Looked up by reflection because emulateShiftHeld is not public API. On any
                // failure, a raw shift key-down event is dispatched instead.
                Method emulateShiftHeld = WebView.class.getMethod("emulateShiftHeld");
                emulateShiftHeld.invoke(webView);
            } catch (Exception e) {
                KeyEvent shiftPressEvent = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0);
                shiftPressEvent.dispatch(webView);
            }
        }
    }

    /**
     * Capture the thumbnail from the {@link WebView}.
     * 
     * @param webView The webview
     * @param width The max width of thumbnail
     * @param height The max height of thumbnail
     */
    @Deprecated
    public static Bitmap captureThumbnail(WebView webView, int width, int height) {
        if (webView == null) {
            log.error("webview is null");
            return null;
        } else {
            Picture picture = webView.capturePicture();
            if (picture == null) {
                log.error("Can`t capture the bitmap of this webview");
                return null;
            } else {
                // RGB_565 has no alpha, so the white fill is the background for areas the page
                // does not cover.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Config.RGB_565);
                bitmap.eraseColor(Color.WHITE);
                Canvas canvas = new Canvas(bitmap);
                int pw = picture.getWidth();
                int ph = picture.getHeight();
                if (pw > 0) {
                    // Both axes use the page-width ratio, e.g. a page 980 wide into 196 gives 0.2.
                    // Content below height/0.2 = height*5 page pixels is cut off.
                    float widthScale = (float) width / pw;
                    float heightScale = widthScale;

                    // In landscape, when the page is shorter than the view, the height is
                    // stretched to fill the thumbnail, e.g. ph 300 into 150 gives 0.5.
                    if (webView.getWidth() > webView.getHeight() && ph < webView.getHeight()) {
                        if (ph > 0) {
                            heightScale = (float) height / ph;
                        }
                    }
                    canvas.scale(widthScale, heightScale);
                    picture.draw(canvas);
                    return bitmap;
                } else {
                    // A page of zero width yields null and the bitmap is discarded.
                    return null;
                }
            }
        }
    }

    /**
     * Captures the thumbnail from the {@link BrowserView}.
     * 
     * <p>It calls {@link WebView#draw(Canvas)} on a bitmap canvas. If the platform version is lower than HONEYCOMB,
     * it falls back to {@link #captureThumbnail(WebView, int, int)}.
     * 
     * @param browserView The browser view
     * @param width The max width of thumbnail
     * @param height The max height of thumbnail
     * @param backgroundColor The color the bitmap is filled with before drawing
     */
    public static Bitmap captureThumbnail2(BrowserView browserView, int width, int height, int backgroundColor) {
        if (browserView == null || browserView.getWebView() == null) {
            log.error("browserView or webview is null");
            return null;
        }

        WebView webView = browserView.getWebView();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return captureThumbnail(webView, width, height);
        } else {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Config.RGB_565);
            Canvas canvas = null;
            bitmap.eraseColor(backgroundColor);
            try {
                canvas = new Canvas(bitmap);

                int scrollX = webView.getScrollX();
                // Adding the visible title height starts the capture below the title bar.
                int scrollY = webView.getScrollY() + browserView.getVisibleTitleHeight();

                int saveCount = canvas.save();
                canvas.translate(-scrollX, -scrollY);
                // Scale comes from the view width only, e.g. view 720 into 180 gives 0.25.
                // Whatever exceeds height after scaling is cropped.
                float scale = ((float) width) / webView.getWidth();
                // The pivot at (scrollX, scrollY) keeps the visible top-left corner at the bitmap
                // origin after the translate.
                canvas.scale(scale, scale, scrollX, scrollY);
                webView.draw(canvas);
                canvas.restoreToCount(saveCount);
            } catch (NullPointerException e) {
                log.error(null, e);
            }

            return bitmap;
        }
    }
}
