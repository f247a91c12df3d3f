/*
 * Implements AssetApi by issuing one HTTP GET per method through a replaceable RestTemplate,
 * against a replaceable root URL. Each method fills a map of URI template variables and appends a
 * fixed path to baseUrl. It then lets exchange expand the placeholders and convert the response
 * into AssetList or AssetStats, and returns the body. Failures that arrive as
 * NestedRuntimeException go to errorHandler when one is set, after which the method returns null;
 * otherwise they are rethrown. Other runtime exceptions, such as a NullPointerException from a
 * null baseUrl, pass straight through.
 */
package net.daum.android.joy.rest.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.daum.android.joy.model.AssetList;
import net.daum.android.joy.model.AssetStats;

import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;

public final class AssetApiImpl implements AssetApi {

    /**
     * Every request method uses this template. After setRestTemplate swaps it, later calls use the
     * new instance, including its message converters.
     */
    private RestTemplate restTemplate = new RestTemplate();

    @Override
    public RestTemplate getRestTemplate() {
          return restTemplate;
    }

    @Override
    public void setRestTemplate(RestTemplate restTemplate) {
          this.restTemplate = restTemplate;
    }

    /**
     * Every path below starts with "/" and is joined with concat. A root URL ending in "/"
     * therefore produces a double slash, and a null root URL makes each call throw
     * NullPointerException.
     */
    private String baseUrl = "https://apihub.example/storyg/v1";

    @Override
    public String getRootUrl() {
          return baseUrl;
    }

    @Override
    public void setRootUrl(String baseUrl) {
          this.baseUrl = baseUrl;
    }

    /**
     * When this is non-null, each request method passes it any NestedRuntimeException it catches.
     * When it is null, the exception is rethrown to the caller.
     */
    private org.androidannotations.api.rest.RestErrorHandler errorHandler;

    public AssetApiImpl(Context context) {
            super();
    }

	/**
	 * lastPostId fills the {assetId} path segment. For groupId "g1" and lastPostId "a9" the
	 * request is GET <root>/groups/g1/links/a9/previous.json?size=39.
	 */
	@Override
	public AssetList getPreviousLinks(String groupId, String lastPostId) {
        Map urlVariables = new HashMap();
        urlVariables.put("groupId", groupId);
        urlVariables.put("assetId", lastPostId);
        try {
            return (AssetList) restTemplate.exchange(baseUrl.concat("/groups/{groupId}/links/{assetId}/previous.json?size=39"), HttpMethod.GET, null, net.daum.android.joy.model.AssetList.class, urlVariables).getBody();
        } catch(NestedRuntimeException e) {
        	// This is reached only for NestedRuntimeException. The handler path falls through to
        	// return null, so callers must treat null as a failed request whenever a handler is
        	// present.
        	if(errorHandler != null) {
        		errorHandler.onRestClientExceptionThrown(e);
        	} else {
            throw e;
        	}
    	}
    	return null;
	}

	/**
	 * Uses the same response type and size=39 as getPreviousLinks, but without the {assetId}
	 * segment, so groupId "g1" gives GET <root>/groups/g1/links.json?size=39.
	 */
	@Override
	public AssetList getLinks(String groupId) {
        Map urlVariables = new HashMap();
        urlVariables.put("groupId", groupId);
        try {
            return (AssetList) restTemplate.exchange(baseUrl.concat("/groups/{groupId}/links.json?size=39"), HttpMethod.GET, null, net.daum.android.joy.model.AssetList.class, urlVariables).getBody();
        } catch(NestedRuntimeException e) {
        	if(errorHandler != null) {
        		errorHandler.onRestClientExceptionThrown(e);
        	} else {
            throw e;
        	}
    	}
    	return null;
	}

	/**
	 * Has the same shape as getPreviousLinks, with the path segment "media" in place of "links".
	 */
	@Override
	public AssetList getPreviousMedia(String groupId, String lastPostId) {
        Map urlVariables = new HashMap();
        urlVariables.put("groupId", groupId);
        urlVariables.put("assetId", lastPostId);
        try {
            return (AssetList) restTemplate.exchange(baseUrl.concat("/groups/{groupId}/media/{assetId}/previous.json?size=39"), HttpMethod.GET, null, net.daum.android.joy.model.AssetList.class, urlVariables).getBody();
        } catch(NestedRuntimeException e) {
        	if(errorHandler != null) {
        		errorHandler.onRestClientExceptionThrown(e);
        	} else {
            throw e;
        	}
    	}
    	return null;
	}

	/**
	 * Sends size=39 for older locations, while the first page from getLocations sends size=999.
	 */
	@Override
	public AssetList getPreviousLocations(String groupId, String lastPostId) {
        Map urlVariables = new HashMap();
        urlVariables.put("groupId", groupId);
        urlVariables.put("assetId", lastPostId);
        try {
            return (AssetList) restTemplate.exchange(baseUrl.concat("/groups/{groupId}/locations/{assetId}/previous.json?size=39"), HttpMethod.GET, null, net.daum.android.joy.model.AssetList.class, urlVariables).getBody();
        } catch(NestedRuntimeException e) {
        	if(errorHandler != null) {
        		errorHandler.onRestClientExceptionThrown(e);
        	} else {
            throw e;
        	}
    	}
    	return null;
	}

	/**
	 * Image requests send size=99, whereas links and media send size=39. getImages uses the same
	 * value.
	 */
	@Override
	public AssetList getPreviousImages(String groupId, String lastPostId) {
        Map urlVariables = new HashMap();
        urlVariables.put("groupId", groupId);
        urlVariables.put("assetId", lastPostId);
        try {
            return (AssetList) restTemplate.exchange(baseUrl.concat("/groups/{groupId}/images/{assetId}/previous.json?size=99"), HttpMethod.GET, null, net.daum.android.joy.model.AssetList.class, urlVariables).getBody();
        } catch(NestedRuntimeException e) {
        	if(errorHandler != null) {
        		errorHandler.onRestClientExceptionThrown(e);
        	} else {
            throw e;
        	}
    	}
    	return null;
	}

	/**
	 * The first location page sends size=999, unlike the size=39 sent by getPreviousLocations.
	 */
	@Override
	public AssetList getLocations(String groupId) {
        Map urlVariables = new HashMap();
        urlVariables.put("groupId", groupId);
        try {
            return (AssetList) restTemplate.exchange(baseUrl.concat("/groups/{groupId}/locations.json?size=999"), HttpMethod.GET, null, net.daum.android.joy.model.AssetList.class, urlVariables).getBody();
        } catch(NestedRuntimeException e) {
        	if(errorHandler != null) {
        		errorHandler.onRestClientExceptionThrown(e);
        	} else {
            throw e;
        	}
    	}
    	return null;
	}

	/**
	 * periodType is passed through unchanged as the target query value. For example, groupId "g1"
	 * and periodType "p1" give GET <root>/groups/g1/dashboard.json?target=p1. The body is
	 * converted to AssetStats instead of AssetList.
	 */
	@Override
	public AssetStats getDashboard(String groupId, String periodType) {
        Map urlVariables = new HashMap();
        urlVariables.put("groupId", groupId);
        urlVariables.put("target", periodType);
        try {
            return (AssetStats) restTemplate.exchange(baseUrl.concat("/groups/{groupId}/dashboard.json?target={target}"), HttpMethod.GET, null, net.daum.android.joy.model.AssetStats.class, urlVariables).getBody();
        } catch(NestedRuntimeException e) {
        	if(errorHandler != null) {
        		errorHandler.onRestClientExceptionThrown(e);
        	} else {
            throw e;
        	}
    	}
    	return null;
	}

	/**
	 * Has the same shape as getLinks, with the path segment "media".
	 */
	@Override
	public AssetList getMedia(String groupId) {
        Map urlVariables = new HashMap();
        urlVariables.put("groupId", groupId);
        try {
            return (AssetList) restTemplate.exchange(baseUrl.concat("/groups/{groupId}/media.json?size=39"), HttpMethod.GET, null, net.daum.android.joy.model.AssetList.class, urlVariables).getBody();
        } catch(NestedRuntimeException e) {
        	if(errorHandler != null) {
        		errorHandler.onRestClientExceptionThrown(e);
        	} else {
            throw e;
        	}
    	}
    	return null;
	}

	@Override
	public AssetList getImages(String groupId) {
        Map urlVariables = new HashMap();
        urlVariables.put("groupId", groupId);
        try {
            return (AssetList) restTemplate.exchange(baseUrl.concat("/groups/{groupId}/images.json?size=99"), HttpMethod.GET, null, net.daum.android.joy.model.AssetList.class, urlVariables).getBody();
        } catch(NestedRuntimeException e) {
        	if(errorHandler != null) {
        		errorHandler.onRestClientExceptionThrown(e);
        	} else {
            throw e;
        	}
    	}
    	return null;
	}
}
