/*
 * Shared base for the login actors. It holds the form parameter names, the status substrings
 * matched against the server's result field, the JSON keys of its reply, and a connection and
 * socket timeout for each actor. Subclasses supply cancel() and a numeric action type, read the
 * timeouts when they build their WebClient, and build request URLs from host().
 */
package net.daum.mf.login.impl;

abstract class LoginActorBase {
	public static final String LOGIN_PARAM_SERVICE_NAME = "service";
	public static final String LOGIN_PARAM_DAUM_ID = "id";
	public static final String LOGIN_PARAM_URL = "url";
	public static final String LOGIN_PARAM_AUTH_TOKEN = "authtoken";
	public static final String LOGIN_PARAM_PASSWORD = "pw";
	public static final String LOGIN_PARAM_SIMPLE_LOGIN = "simplelogin";

	/**
	 * Each of these is compared with String.contains on the result field, so any result text
	 * holding one of these substrings matches it.
	 */
	public static final String LOGIN_STATUS_SUCCESS = "200 OK";
	public static final String LOGIN_STATUS_BAD_REQUEST = "400";
	public static final String LOGIN_STATUS_PWD_MISMATCH = "405";
	public static final String LOGIN_STATUS_CAPTCHA = "406";
	public static final String LOGIN_STATUS_NEWLY_BLOCKED = "407";
	public static final String LOGIN_STATUS_TEMPORARILY_BLOCKED = "408";
	public static final String LOGIN_STATUS_SERVER_NOT_FOUND = "404";
	public static final String LOGIN_STATUS_LOGIN_RESTRICT = "410";
	public String KEY_AUTH_TOKEN = "authToken";
	public String KEY_DAUM_ID = "daumid";
	public String KEY_RESULT_CODE = "result";
	public String KEY_TITLE = "title";
	public String KEY_MESSAGE = "message";
	public String KEY_BUTTON = "button";
	public String KEY_REDIRECT_URL = "redirectUrl";
	public String DEFAULT_ENCODING = "utf-8";
	private int connectionTimeout;
	private int socketTimeout;
	
	abstract public void cancel();
	abstract public int getLoginActionType();
	
	/** The login server's base: the setting joy.login.url (a stand-in's address) or the portal host given. */
	static String host(String portalHost) {
		// The property is read again on every call, so setting it at runtime changes the host of
		// the next request.
		return System.getProperty("joy.login.url", portalHost);
	}

	/**
	 * Both values start at zero, and subclasses apply only values above zero, so zero leaves the
	 * WebClient defaults in place.
	 */
	public void setNetworkTimeout(int connectionTimeout, int socketTimeout) {
		this.connectionTimeout = connectionTimeout;
		this.socketTimeout = socketTimeout;
	}
	
	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	public int getSocketTimeout() {
		return socketTimeout;
	}	
}
