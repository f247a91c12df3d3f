/*
 * Registers a push token with the server as an AuthenticatedTask. withToken sets the token, and
 * cancelTask runs finishTask, which passes it to tokenService.registerPushToken. onSuccess hands
 * the result to onRegistered, which saves the token, notifies the observers of notifier and
 * records a success event through JoyBaseApplication.trackEvent. onError records the failure. This
 * class never assigns preferences or tokenService; PushTokenSyncTask sets both.
 */
package net.daum.android.joy.pushtoken;

import android.content.Context;
import android.database.DataSetObservable;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.callback.AuthenticatedTask;
import net.daum.android.joy.callback.ErrorListener;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.utils.JoyPreferences;

public class PushTokenRegisterTask extends AuthenticatedTask {

    JoyPreferences preferences;

    /**
     * Observers registered here hear when a new push token has been stored.
     */
    public static final DataSetObservable notifier = new DataSetObservable();

    protected UserRepository tokenService;

    private String token;

    @Override
    protected void onSuccess(Object ret) {
        onRegistered((Void) ret);
    }

    @Override
    protected Object cancelTask() {
        return finishTask();
    }

    protected PushTokenRegisterTask(Context context) {
        super(context);
        setErrorListener((ErrorListener) null);
    }

    public PushTokenRegisterTask withToken(String token) {
        // Returns this so creating the task and setting the token chain, as in
        // PushTokenSyncTask.create(context).withToken(token).
        this.token = token;
        return this;
    }

    protected Void finishTask() {
        // The token is passed as set by withToken, including null if withToken was never called.
        tokenService.registerPushToken(token);
        return null;
    }

    protected void onRegistered(Void v) {
        // The token is saved only after the registration call succeeds, so the stored token
        // changes only on success.
        preferences.getPushToken().put(token);
        notifier.notifyChanged();
        JoyBaseApplication.trackEvent("푸시 토큰 JOY에 등록", "Success", "푸시 토큰 JOY에 등록 성공", null);
    }

    @Override
    protected void onError(RuntimeException e) {
        super.onError(e);
        JoyBaseApplication.trackError("푸시 토큰 JOY에 등록", "Fail", e, null);
    }

}
