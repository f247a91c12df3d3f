package net.daum.mf.common.net.impl;

import java.util.Date;

import org.apache.http.client.utils.DateUtils;

/**
 * One cookie read from a Set-Cookie header value, e.g.
 * "HM_CU=abc; Domain=.daum.net; Path=/; Expires=Wed, 09-Jun-2021 10:18:14 GMT; Secure".
 */
public class Cookie {

	private static final String[] EXPIRES_PATTERNS = {
			"EEE, dd MMM yyyy HH:mm:ss zzz",
			"EEE, dd-MMM-yyyy HH:mm:ss zzz",
			"EEE, dd-MMM-yy HH:mm:ss zzz",
			"EEEE, dd-MMM-yy HH:mm:ss zzz",
			"EEE MMM d HH:mm:ss yyyy" };

	private String name;
	private String value;
	private String domain;
	/**
	 * Expiry time in milliseconds since the epoch; 0 for a session cookie.
	 */
	private long expires;
	private boolean secure;

	/**
	 * Returns null for null text or when the first part is not "name=value" with a non-empty name.
	 * Attribute names are matched ignoring case; unknown attributes are skipped. Max-Age wins over
	 * Expires.
	 */
	public static Cookie parseCookie(String headerValue) {
		if (headerValue == null) {
			return null;
		}
		String[] parts = headerValue.split(";");
		int eq = parts[0].indexOf('=');
		if (eq <= 0 || parts[0].substring(0, eq).trim().length() == 0) {
			return null;
		}

		Cookie cookie = new Cookie();
		cookie.name = parts[0].substring(0, eq).trim();
		cookie.value = parts[0].substring(eq + 1).trim();

		long maxAgeExpires = -1;
		for (int i = 1; i < parts.length; i++) {
			String part = parts[i].trim();
			int index = part.indexOf('=');
			String attr = (index < 0 ? part : part.substring(0, index)).trim();
			String attrValue = index < 0 ? "" : part.substring(index + 1).trim();

			if (attr.equalsIgnoreCase("domain")) {
				cookie.domain = attrValue;
			} else if (attr.equalsIgnoreCase("secure")) {
				cookie.secure = true;
			} else if (attr.equalsIgnoreCase("expires")) {
				Date date = DateUtils.parseDate(attrValue, EXPIRES_PATTERNS);
				if (date != null) {
					cookie.expires = date.getTime();
				}
			} else if (attr.equalsIgnoreCase("max-age")) {
				try {
					maxAgeExpires = System.currentTimeMillis() + Long.parseLong(attrValue) * 1000L;
				} catch (NumberFormatException e) {
					// ignored, as an unknown attribute
				}
			}
		}
		if (maxAgeExpires >= 0) {
			cookie.expires = maxAgeExpires;
		}
		return cookie;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getDomain() {
		return domain;
	}

	public long getExpires() {
		return expires;
	}

	public boolean isSecure() {
		return secure;
	}
}
