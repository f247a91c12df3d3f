/*
 * Carries the url and optional service name for one tracking event, and buildTrackUrl reads both.
 * Instances come only from createDefaultTiaraParams because the constructor is private.
 */
package net.daum.mf.tiara;

import android.text.TextUtils;

public final class TiaraParams {
	
	/**
	 * A single shared instance; setters called on it change every later default event.
	 */
	private static TiaraParams defaultParams = createDefaultTiaraParams();
	
	// value of the 'url' parameter in the track url
	private String url;
	
	private String serviceName;

	public static TiaraParams getDefaultTiaraParams() {
		return defaultParams;
	}
	
	public static TiaraParams createDefaultTiaraParams() {
		TiaraParams params = new TiaraParams();
		params.setUrl("http://track.mobileapp.portal.example/");
		
		return params;
	}
	
	private TiaraParams() {
		
	}

	public String getUrl() {
		return url;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	static boolean isBlank(String str) {
		// True for null, empty or whitespace-only input; for example, "  " has trimmed length 0.
		if (TextUtils.isEmpty(str) || !(TextUtils.getTrimmedLength(str) > 0)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The name TiaraEventTrackParamsBuilder calls isBlank by.
	 */
	static boolean a(String str) {
		return isBlank(str);
	}
}
