/*
 * Reports task errors through the application. Each error is logged; then, when both context and
 * application are set, the application's message for it is toasted and tracked. When the
 * application has no message for the error, it is tracked as an error instead.
 */
package net.daum.android.joy.callback;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.utils.ToastUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ToastErrorHandler implements ErrorListener {

    private static final Logger logger = LoggerFactory.getLogger(ToastErrorHandler.class);
    private final Context context;
    private final JoyBaseApplication application;

    public ToastErrorHandler(final Context context, JoyBaseApplication application) {
        super();
        this.context = context;
        this.application = application;
    }

    @Override
    public void onError(final RuntimeException e) {
        logger.error(e.getMessage(), e);
        if (context != null && application != null) {
            String message = application.getErrorMessage(e);
            // isNotBlank rejects null, empty and whitespace-only messages, and those go to
            // trackError together with the exception.
            if (org.apache.commons.lang.StringUtils.isNotBlank(message)) {
                ToastUtils.show(context, message, message);
                JoyBaseApplication.trackEvent("JoyToastErrorHandler", "message", message, null);
            } else {
                JoyBaseApplication.trackError("JoyToastErrorHandler", "noMessage", e, null);
            }
        }
    }

}
