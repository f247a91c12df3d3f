/*
 * Base task for registering through Facebook. Subclasses supply the request. On success the
 * returned token is saved as the login, an event is tracked, and then the listener is told.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.ContextTask;
import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.model.write.UserForWrite;

public abstract class FacebookRegisterTask extends ContextTask<UserToken> {

    protected final FacebookRegisterListener listener2;
    protected final UserForWrite form;
    protected final JoyBaseApplication app;


    public FacebookRegisterTask(Context context, FacebookRegisterListener listener,
            UserForWrite form) {
        super(context);
        this.listener2 = listener;
        this.form = form;
        // The application context must be a JoyBaseApplication, or this cast throws
        // ClassCastException.
        this.app = (JoyBaseApplication) context.getApplicationContext();
    }

    @Override
    protected void onSuccess(UserToken response) {
        app.saveLogin(response);
        JoyBaseApplication.trackEvent("유저 토큰 등록", "Save", "유저 토큰 등록 시도 by 페이스북 인증", null);
        
        // The listener may be null; the login is still saved and tracked.
        if (listener2 != null) {
            listener2.onRegistered2(response);
        }
    }
}
