package net.daum.mf.login;

import android.webkit.CookieManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.daum.mf.common.net.impl.Cookie;

import org.apache.http.Header;

/**
 * <pre>
 * 로그인 쿠키를 WebView와 공유되는
 * 공통 CookieManager에 설정하고 조회한다.
 * </pre>
 */
public final class LoginCookieUtils {

	private static String loginDomain = "https://auth.example";
	private static long loginCookieTime = 0;
	
	private LoginCookieUtils() {}
	
	/**
	 * 서버로부터 획득한 로그인 쿠키를 CookieManager에 설정한다.
	 * @param headerList CookieManager 설정을 위해 필요한 로그인 쿠키 헤더. Android WebKit에 적용된다.
	 */
	public static synchronized void setLoginCookies(final List<Header> headerList) {		
		if (headerList != null) {
			final Set<String> domainSet = new HashSet<String>();
			final CookieManager cookieManager = CookieManager.getInstance();
			for (final Header header : headerList) {
				String loginCookieStr = header.getValue();
				Cookie cookie = Cookie.parseCookie(loginCookieStr);
				if (cookie != null) {
					// 도메인 설정을 수행한다.
					String domain = cookie.getDomain();
					if (domain != null && domain.length() > 0) {
						if (domain.startsWith(".")) {
							domain = domain.substring(1);
						}
						// Secure cookies are stored under an https URL, others under the bare
						// host.
						if (cookie.isSecure()) {
							// https 를 붙여 준다.
							domain = "https://" + domain;
						}
						domainSet.add(domain);

						// HM_CU 쿠키가 만료 시각 없이 설정되면 설정 시각을 기록하고,
						// 그렇지 않으면 기록을 초기화한다.
						if (cookie.getName().equals("HM_CU")) {
							if (cookie.getExpires() <= 0) {
								loginCookieTime = System.currentTimeMillis();
							} else {
								loginCookieTime = 0;
							}
						}
					
						// 쿠키를 설정한다.
						synchronized (cookieManager) {
							cookieManager.setCookie(domain, loginCookieStr);
						}
					}
				}
			}
			
			// 설정된 쿠키 도메인 중 가장 긴 문자열을 로그인 확인용 도메인으로 사용한다.
			if (loginCookieTime > 0) {
				String newDomain = "";
				for (String domain : domainSet) {
					newDomain = domain.length() <= newDomain.length() ? newDomain : domain;
				}
				loginDomain = newDomain;
			}
		}
	}

	/**
	 * 현재 CookieManager에 로그인된 아이디의 로그인 쿠키 정보가 존재하는지 여부를 검증한다.<br>
	 * <br>
	 * @return 로그인여부(true / false)
	 */
	public static boolean isLoggedIn() {
		String strCookie = getLoginCookies();
		// A loginCookieTime of 0 always gives false, since now minus 0 is far above 21,600,000 ms.
		// So this is true only within six hours after an HM_CU cookie without expiry was set.
		return strCookie != null && strCookie.contains("HM_CU")
				&& System.currentTimeMillis() - loginCookieTime < (LoginClientManager.LOGIN_TIMEOUT_IN_SEC * 1000); 
	}
	
	/**
	 * 로그인 확인용 도메인에 대해 Android WebKit에 설정된 쿠키 값을 반환한다.
	 * @return Android WebKit 에 설정된 쿠키 값
	 */
	public static String getLoginCookies() {
		CookieManager cookieManager = CookieManager.getInstance(); 
		synchronized (cookieManager) {
			return cookieManager.getCookie(loginDomain);
		}
	}
}
