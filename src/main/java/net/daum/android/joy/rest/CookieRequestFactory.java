package net.daum.android.joy.rest;

import java.net.URI;

import org.apache.http.client.CookieStore;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.springframework.http.HttpMethod;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;

/**
 * Request factory of every API client. The session lives in cookies, so all requests share one
 * cookie store for the whole process; logout clears it.
 */
public class CookieRequestFactory extends HttpComponentsClientHttpRequestFactory {

    private static final CookieStore cookieStore = new BasicCookieStore();

    public static CookieStore getCookieStore() {
        return cookieStore;
    }

    @Override
    protected HttpContext createHttpContext(HttpMethod httpMethod, URI uri) {
        HttpContext context = new BasicHttpContext();
        context.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
        return context;
    }
}
