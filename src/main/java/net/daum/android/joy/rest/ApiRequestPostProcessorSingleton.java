/*
 * postProcess replaces the template's converters, request factory, interceptors and error handler
 * as a whole, so anything the client set on them before is dropped. loggingInterceptor must be set
 * before postProcess runs, because it is added to every template's interceptor list. A system
 * property can move some clients to another root URL.
 */
package net.daum.android.joy.rest;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.daum.android.joy.AppConstants;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.model.AssetType;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.GsonExclude;

import org.androidannotations.api.rest.RestClientRootUrl;
import org.androidannotations.api.rest.RestClientSupport;
import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * Gives every API client the same template setup: JSON through a Gson that skips @GsonExclude
 * fields and writes CardType/AssetType in lower case, plain strings, the cookie-keeping request
 * factory, the usage-logging and header interceptors, and errors as JoyRestClientException.
 * ApiRequestPostProcessorSingleton_ holds the one instance.
 */
public class ApiRequestPostProcessorSingleton implements ApiRequestPostProcessor {

    Context context;
    ApiLoggingInterceptor loggingInterceptor;

    public static ApiRequestPostProcessorSingleton getInstance(Context context) {
        return ApiRequestPostProcessorSingleton_.getInstance_(context);
    }

    @Override
    public void postProcess(RestClientSupport api) {
        RestTemplate template = api.getRestTemplate();

        List<HttpMessageConverter<?>> converters = new ArrayList<HttpMessageConverter<?>>();
        // The string converter comes first, so String bodies are read and written as plain text
        // and not as JSON string literals by Gson.
        converters.add(new StringHttpMessageConverter());
        converters.add(new GsonHttpMessageConverter(createGson()));
        template.setMessageConverters(converters);

        template.setRequestFactory(new CookieRequestFactory());

        List<ClientHttpRequestInterceptor> interceptors = new ArrayList<ClientHttpRequestInterceptor>();
        interceptors.add(new HeaderInterceptor());
        // Interceptors run in list order, so headers are set before the logging interceptor starts
        // its timer.
        interceptors.add(loggingInterceptor);
        template.setInterceptors(interceptors);

        template.setErrorHandler(new JoyResponseErrorHandler());

        // The setting joy.api.url points the app's own API clients at another server.
        String apiUrl = System.getProperty("joy.api.url");
        // A client is moved only when the property is set and its current root URL contains
        // "/storyg/"; every other client keeps its URL.
        if (apiUrl != null && api instanceof RestClientRootUrl && ((RestClientRootUrl) api).getRootUrl().contains("/storyg/")) {
            ((RestClientRootUrl) api).setRootUrl(apiUrl);
        }
    }

    static Gson createGson() {
        // A new Gson is built for each client, and registerTypeAdapter binds the adapters to the
        // exact CardType and AssetType classes.
        return new GsonBuilder()
                .setExclusionStrategies(new GsonExcludeStrategy())
                .registerTypeAdapter(CardType.class, new CardType.PostingTypeDeserializer())
                .registerTypeAdapter(AssetType.class, new AssetType.PostingTypeDeserializer())
                .create();
    }

    static class GsonExcludeStrategy implements ExclusionStrategy {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Only the field annotation matters: a field such as Photo.heightHint or
            // Posting.isSummary is neither written to nor read from JSON, so its value stays on
            // the device.
            return f.getAnnotation(GsonExclude.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // No whole class is skipped.
            return false;
        }
    }

    /**
     * Tells the server the app, OS and device (User-Agent) and the user's language (ko-KR form).
     */
    static class HeaderInterceptor implements ClientHttpRequestInterceptor {
        @Override
        public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws java.io.IOException {
            // set replaces any User-Agent the request already had; the value has the form
            // Joy/version (os; model).
            request.getHeaders().set("User-Agent", "Joy/" + AppConstants.appVersion + " (" + AppConstants.osUserAgent + "; " + AppConstants.deviceModel + ")");
            // The language code is looked up on each request, not once for each client.
            request.getHeaders().set("Accept-Language", JoyBaseApplication.getLocaleCode());
            return execution.execute(request, body);
        }
    }
}
