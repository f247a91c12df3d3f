package net.daum.mf.login;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * Outcome of a {@link LoginClient} call. An error code of 0 means success; on failure the title,
 * message and buttons describe what to show.
 */
public interface LoginClientResult {

	public int getErrorCode();

	public String getErrorTitle();

	public String getErrorMessage();

	/**
	 * The action that produced this result: 0 login, 1 logout, 2 get token, 3 delete token.
	 */
	public int getLoginAction();

	/**
	 * Set-Cookie headers of a successful call, or null.
	 */
	public List<Header> getLoginCookies();

	public String getToken();

	public String getDaumId();

	public String getAssociatedDaumId();

	/**
	 * Buttons to offer with an error, each with "title" and "redirectUrl", or null.
	 */
	public List<? extends Map> getButtons();
}
