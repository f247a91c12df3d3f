/*
 * Delays requests so they start at least MIN_INTERVAL_MILLIS apart. Each call reserves the next
 * start slot under a lock and then sleeps outside it until that slot. Concurrent callers therefore
 * line up in slot order without holding the lock while they wait.
 */
package net.daum.android.joy.rest;

import android.content.Context;
import android.os.SystemClock;

import java.io.IOException;

import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

/**
 * Keeps the requests of the template it is installed on (the venue search) at least
 * MIN_INTERVAL_MILLIS apart: a request that comes sooner waits on its worker thread.
 */
public final class RateLimitInterceptorSingleton implements ClientHttpRequestInterceptor {

    static final long MIN_INTERVAL_MILLIS = 500;

    private static RateLimitInterceptorSingleton instance;

    /**
     * Earliest elapsedRealtime at which the next request may start. It begins at 0, so the first
     * request never waits.
     */
    private long nextAllowedAt;

    private RateLimitInterceptorSingleton() {
    }

    public static synchronized RateLimitInterceptorSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new RateLimitInterceptorSingleton();
        }
        return instance;
    }

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
        waitForTurn();
        return execution.execute(request, body);
    }

    private void waitForTurn() throws IOException {
        long wait;
        synchronized (this) {
            // elapsedRealtime is monotonic, so changes to the wall clock do not shorten or
            // lengthen waits.
            long now = SystemClock.elapsedRealtime();
            // Example: now 1000 and nextAllowedAt 1300 give start 1300, nextAllowedAt 1800 and a
            // wait of 300. If now were 2000 instead, start would be 2000 and the wait 0.
            long start = Math.max(now, nextAllowedAt);
            nextAllowedAt = start + MIN_INTERVAL_MILLIS;
            wait = start - now;
        }
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // The interrupt flag is restored and the request fails with an IOException instead
                // of running before its slot.
                throw new IOException("interrupted while waiting for the rate limit");
            }
        }
    }
}
