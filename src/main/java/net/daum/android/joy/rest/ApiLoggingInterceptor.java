/*
 * Times each API request and adds the time to totals kept per method and URL path, with no query
 * string. The time is recorded in finally, so requests that throw are counted as well.
 */
package net.daum.android.joy.rest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

/**
 * Counts the API calls and their time. statistics maps "METHOD path" to a list of two Longs: the
 * number of calls and the total milliseconds (UsageActivity shows them).
 */
public class ApiLoggingInterceptor implements ClientHttpRequestInterceptor {

    public final Map<String, List<Long>> statistics = new ConcurrentHashMap<String, List<Long>>();

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
        long start = System.currentTimeMillis();
        try {
            return execution.execute(request, body);
        } finally {
            record(request.getMethod() + " " + request.getURI().getPath(), System.currentTimeMillis() - start);
        }
    }

    /**
     * Synchronized so that two requests finishing together cannot both read the old entry and lose
     * a count.
     */
    private synchronized void record(String key, long millis) {
        List<Long> entry = statistics.get(key);
        if (entry == null) {
            entry = new ArrayList<Long>();
            // A new entry starts at zero calls and zero milliseconds.
            entry.add(0L);
            entry.add(0L);
        } else {
            // The entry is changed on a copy and then put back, so a list a reader already holds
            // never changes under it.
            entry = new ArrayList<Long>(entry);
        }
        entry.set(0, entry.get(0) + 1);
        // For example, an entry of [2, 300] after a 50 ms call becomes [3, 350].
        entry.set(1, entry.get(1) + millis);
        statistics.put(key, entry);
    }
}
