/*
 * Base task for Google+ registration. Subclasses perform the request, and onSuccess saves the
 * token as the login, tracks the event and then notifies the optional listener.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.ContextTask;
import net.daum.android.joy.model.UserToken;

public abstract class GooglePlusRegisterTask extends ContextTask<UserToken> {

    protected final GooglePlusRegisterListener listener3;
    protected final JoyBaseApplication app;


    public GooglePlusRegisterTask(Context context, GooglePlusRegisterListener listener) {
        super(context);
        this.listener3 = listener;
        // The application context must be a JoyBaseApplication, or the cast throws.
        this.app = (JoyBaseApplication) context.getApplicationContext();
    }

    @Override
    protected void onSuccess(UserToken response) {
        app.saveLogin(response);
        JoyBaseApplication.trackEvent("유저 토큰 등록", "Save", "유저 토큰 등록 시도 by 구글+ 인증", null);
        
        if (listener3 != null) {
            listener3.onRegistered(response);
        }
    }
}
