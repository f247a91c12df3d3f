/*
 * Runs a task's background work only for a logged-in user, and recovers once from a 401 reply.
 * runInBackground first checks the application's login state, then enters BaseTask's cancelTask
 * chain. If that chain throws a 401 HttpStatusCodeException, refreshSession asks the
 * UserRepository for the stored token and refreshes it, and the work is run a second time. The
 * refresh and the repeat run hold a lock on this class, so concurrent tasks refresh one at a time.
 * Missing token fields, or a 401 during the refresh, log the user out and open the posting list.
 */
package net.daum.android.joy.callback;

import android.app.Activity;
import android.content.Context;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.rest.JoyRestClientException;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestClientException;

/**
 * AuthenticationFailed 의 경우 최초 한번 Token 받기 시도를 한다. 그래도 실패이면 로그아웃하게 된다.
 * 
 */
public abstract class AuthenticatedTask<Result> extends BaseTask<Result> {

    /**
     * Cleared by the first refreshSession call, so each task instance refreshes at most once;
     * RetryTask's repeat attempts inherit the cleared flag.
     */
    protected boolean authRetryAllowed = true;
    private final UserRepository tokenManager;
    public JoyBaseApplication application;

    protected AuthenticatedTask(Context context) {
        super(context);
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        this.tokenManager = AppUserRepository.getInstance(context);
        this.application = (JoyBaseApplication) context.getApplicationContext();
        // Replaces the ToastErrorListener that BaseTask's constructor installed, since the task
        // keeps only one error listener.
        withErrorListener(new ToastErrorHandler(context, application));
    }

    public AuthenticatedTask<Result> withActivity(final Activity activity) {
        super.withListener(new ProgressTaskListener<Result>(activity));
        return this;
    }

    @Override
    public AuthenticatedTask<Result> withTypedResultCallback(Callback<Result> callback) {
        return (AuthenticatedTask<Result>) super.withTypedResultCallback(callback);
    }

    @Override
    public AuthenticatedTask<Result> withTypedErrorCallback(Callback<RuntimeException> callback) {
        return (AuthenticatedTask<Result>) super.withTypedErrorCallback(callback);
    }

    @Override
    protected Result runInBackground(Void... params) {

        // logout runs before the throw, so the session is cleared here even though the error only
        // reaches listeners later, in onPostExecute.
        if (!application.isLoggedIn()) {
            logout();
            throw new JoyRestClientException(HttpStatus.UNAUTHORIZED, "AuthenticationException", context.getString(R.string.exception_unauthorized));
        }

        try {
            return cancelTask();

        } catch (RestClientException e) {
            // The second cancelTask runs inside this catch block, so a second failure, 401 or not,
            // is not caught here; if refreshSession returns false, the first error is rethrown.
            if (shouldRetryAuth(e)) {
                synchronized (AuthenticatedTask.class) {
                    if (refreshSession()) {
                        return cancelTask();
                    }
                }
            }
            throw e;
        }
    }

    private boolean shouldRetryAuth(RestClientException e) {
        return authRetryAllowed && e instanceof HttpStatusCodeException && ((HttpStatusCodeException) e).getStatusCode() == HttpStatus.UNAUTHORIZED;
    }

    private boolean refreshSession() {
        // Cleared before any call that can throw, so even a refresh that ends in an exception
        // counts as the one attempt.
        authRetryAllowed = false;
        boolean retry = true;
        try {
            UserToken token = getToken();
            // StringUtils.isEmpty is true for null and for empty strings, so a missing id or
            // refresh token ends the session without a refresh request.
            if (org.apache.commons.lang.StringUtils.isEmpty(token.id) || org.apache.commons.lang.StringUtils.isEmpty(token.refreshToken)) {
                logout();
                PostingListActivity_.createIntentBuilder(getContext()).start();
                retry = false;
            } else {
                UserToken refreshed = tokenManager.refreshToken(token);
                // A null reply still leaves retry true, so the work is repeated with whatever
                // token is current.
                if (refreshed != null) {
                    application.saveRefreshToken(refreshed.refreshToken);
                    JoyBaseApplication.trackEvent("유저 토큰 재등록", "Refresh", "토큰 재등록", null);
                }
            }
        } catch (RestClientException e) {
            // Only a 401 JoyRestClientException during the refresh ends the session; any other
            // RestClientException propagates out of refreshSession in place of the original error.
            if (e instanceof JoyRestClientException && ((JoyRestClientException) e).getStatusCode() == HttpStatus.UNAUTHORIZED) {
                logout();
                PostingListActivity_.createIntentBuilder(getContext()).start();
                retry = false;
            } else {
                throw e;
            }
        }
        return retry;
    }

    private void logout() {
        application.logout();
    }

    private UserToken getToken() {
        return tokenManager.refreshUserToken();
    }

}
