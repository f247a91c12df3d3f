/*
 * Repeats AuthenticatedTask's work after timeouts, or after errors the server marks retryable,
 * with at most three extra attempts.
 */
package net.daum.android.joy.callback;

import android.content.Context;

import java.net.SocketTimeoutException;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.rest.JoyRestClientException;

import org.apache.http.conn.ConnectTimeoutException;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestClientException;

/**
 * 재시도 횟수를 설정한 경우 Listener는 모든 시도가 완료된 후 마지막에 한번만 호출된다.
 * 
 */
public abstract class RetryTask<Result> extends AuthenticatedTask<Result> {

    private int retryCount = 0;

    protected RetryTask(Context context, final int retryCount) {
        super(context);
        setRetryCount(retryCount);
    }

    public RetryTask<Result> setRetryCount(int retryCount) {
        // Capped at three, and a zero or negative count disables retrying. Example:
        // setRetryCount(5) stores 3, so constant timeouts give four attempts before the last
        // exception is thrown.
        this.retryCount = Math.min(retryCount, 3);
        return this;
    }

    @Override
    protected Result runInBackground(Void... params) {
        Result result = null;
        try {
            result = super.runInBackground(params);

        } catch (RestClientException e) {
            if (shouldRetry(e)) {
                JoyBaseApplication.trackEvent("RestAsyncTask", "Timeout Retry", getClass().getName(), Long.valueOf(retryCount));

                // network connection retry
                --retryCount;
                // Each retry recurses through this method, so the login check runs again, and so
                // does the single token refresh if it has not been used yet; the tracked value is
                // the count before the decrement.
                result = runInBackground(params);

            } else {
                throw e;
            }
        }

        return result;
    }

    private boolean shouldRetry(RestClientException e) {
        return retryCount > 0 && isRetryable(e);
    }

    private boolean isRetryable(RestClientException e) {
        boolean retryable = true;
        if (e instanceof ResourceAccessException) {
            Throwable cause = e.getCause();
            // A socket or connect timeout is retryable at once; a ResourceAccessException with any
            // other cause falls to the check below and fails it.
            if (cause instanceof SocketTimeoutException || cause instanceof ConnectTimeoutException) {
                return retryable;
            }
        }
        if (!(e instanceof JoyRestClientException) || !((JoyRestClientException) e).isRetryable()) {
            retryable = false;
        }
        return retryable;
    }
}
