/*
 * Value object holding the outcome of any login operation. The factories fill in the error code,
 * title, message, buttons and action type. On success results, the actors set cookies, token and
 * ids through the setters.
 */
package net.daum.mf.login.impl;

import java.util.List;
import java.util.Map;

import net.daum.mf.login.LoginClientResult;

import org.apache.http.Header;

class LoginClientResultImpl implements LoginClientResult {
	private int loginAction;
	private int errorCode;
	private String errorTitle;
	private String errorMessage;
	private List<Header> loginCookies;
	/**
	 * Each map holds a button's title and redirectUrl strings, as built by the login actor; the
	 * list is null when the reply had no buttons.
	 */
	private List<? extends Map> buttons = null;
	private String token;
	private String daumId;
	private String associatedDaumId;
	
	/**
	 * Only the error fields, buttons and action type are set here, so cookies, token and ids stay
	 * null in these results.
	 */
	public static LoginClientResultImpl createResult(int loginAction, int errorCode, 
			String errorTitle, String errorMessage, List<? extends Map> buttons) {
		LoginClientResultImpl ret = new LoginClientResultImpl();
		ret.loginAction = loginAction;
		ret.errorCode = errorCode;
		ret.errorTitle = errorTitle;
		ret.errorMessage = errorMessage;
		ret.buttons = buttons;
		
		return ret;
	}
	
	/**
	 * Shorthand with no title and no buttons, used for failures found before or during the
	 * request.
	 */
	public static LoginClientResultImpl createError(int loginAction, int errorCode, 
			String errorMessage) {
		return createResult(loginAction, errorCode, null, errorMessage, null);
	}
	
	@Override
	public int getErrorCode() {
		// This is zero for results built with the plain constructor, which is the path the actors
		// use for success.
		return errorCode;
	}

	@Override
	public String getErrorTitle() {
		return errorTitle;
	}

	@Override
	public String getErrorMessage() {
		return errorMessage;
	}

	void setLoginAction(int loginAction) {
		this.loginAction = loginAction;
	}
	
	@Override
	public int getLoginAction() {
		return loginAction;
	}

	void setLoginCookies(List<Header> loginCookies) {
		this.loginCookies = loginCookies;
	}
	
	@Override
	public List<Header> getLoginCookies() {
		return loginCookies;
	}

	@Override
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String getDaumId() {
		return daumId;
	}

	@Override
	public String getAssociatedDaumId() {
		return associatedDaumId;
	}

	@Override
	public List<? extends Map> getButtons() {
		return buttons;
	}

	public void setDaumId(String daumId) {
		this.daumId = daumId;
	}

	public void setAssociatedDaumId(String associatedDaumId) {
		this.associatedDaumId = associatedDaumId;
	}
}
