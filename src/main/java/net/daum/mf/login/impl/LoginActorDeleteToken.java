/*
 * Deletes a user's auth token through a POST to the auth server and turns the outcome into a
 * LoginClientResultImpl. doDeleteToken checks the id and authtoken params, sends the POST without
 * keep-alive and, if that returns false, once more with keep-alive on. A transport failure gives
 * code 5 and an SSLException gives code 6. A returned response has its JSON result code mapped to
 * 0, 2, 3, 4 or 7. The webClient field is shared with cancel(), which aborts the request held
 * there.
 */
package net.daum.mf.login.impl;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

import net.daum.mf.common.net.HttpProtocolUtils;
import net.daum.mf.common.net.WebClient;
import net.daum.mf.login.LoginClientResult;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 아이디의 인증 토큰을 삭제하는 기능을 제공한다.
 */
public class LoginActorDeleteToken extends LoginActorBase {
	/**
	 * Holds the client of the latest doDeleteToken call so cancel() can reach it; it stays null
	 * until the first request is built.
	 */
	private WebClient webClient = null;
	
	public LoginClientResult doDeleteToken(final Context context, final Map<String, String> params) {
		LoginClientResultImpl clientResult;
		
		final String userId = params.get("id");
		final String authToken = params.get("authtoken");
		final String userAgentValue = params.get("service");
		
		// Both id and authtoken must be non-empty; otherwise no request is sent and code 3 is
		// returned at once.
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(authToken)) {
			// 아이디 또는 비밀번호를 잘못 입력하셨습니다. 다시 입력해 주세요.
			clientResult = LoginClientResultImpl.createError(getLoginActionType(), 3, "아이디 또는 비밀번호를 잘못 입력하셨습니다. 다시 입력해 주세요.");
		} else {
			// 인수 설정.
			List<NameValuePair> reqParams = new ArrayList<NameValuePair>();
			reqParams.add(new BasicNameValuePair("id", userId));
			reqParams.add(new BasicNameValuePair("authtoken", authToken));
			
			// 서버 응답의 JSON 객체의 resultCode 값에 따라 resultCode 설정.
			int resultCode;
			String displayMessage;
			String detailedMessage = null;
			
			// Keep-alive 설정을 백업하고 false로 설정.
			String backup = System.getProperty("http.keepAlive");
			System.setProperty("http.keepAlive", "false");

			// POST 통신을 수행하여, 서버 응답 처리.
			boolean error = true;
			webClient = new WebClient();
			LoginActorUtil.applyKeepAlive(webClient, false);
			webClient.setUserAgent(HttpProtocolUtils.getUserAgent(context, userAgentValue));
			try {
				// The do/while(false) lets each break skip the fallback lines. Code 5 stands only
				// when both POST calls return false.
				do {
					if (webClient.requestPost(host("https://auth.example") + "/accounts/deleteauthtoken.do", reqParams, null)) {
						// This 2 is a placeholder: every path of the parsing branch below assigns
						// its own result code.
						resultCode = 2;
						error = false;
						// 다시 시도해 주시기 바랍니다.
						displayMessage = "다시 시도해 주시기 바랍니다.";
						break;
					}
					LoginActorUtil.applyKeepAlive(webClient, true);
					if (webClient.requestPost(host("https://auth.example") + "/accounts/deleteauthtoken.do", reqParams, null)) {
						resultCode = 2;
						error = false;
						// 다시 시도해 주시기 바랍니다.
						displayMessage = "다시 시도해 주시기 바랍니다.";
						break;
					}
					// 네트워크 연결이 불안정합니다. 잠시 후 다시 시도해 주세요.
					resultCode = 5;
					displayMessage = "네트워크 연결이 불안정합니다. 잠시 후 다시 시도해 주세요.";
				} while (false);
			} catch (SSLException e) {
				// 잘못된 요청입니다. 시스템 시간을 확인하세요.
				resultCode = 6;
				displayMessage = "잘못된 요청입니다. 시스템 시간을 확인하세요.";
			}
			
			if (error) {
				clientResult = LoginClientResultImpl.createError(getLoginActionType(), resultCode, displayMessage);
			} else {
				// A null body becomes "" and an unparsable body becomes an empty JSONObject.
				// optString then yields "" for every key, which leads to code 2 with the generic
				// retry message.
				String response = webClient.getContentString(DEFAULT_ENCODING);
				if (response == null) {
					response = "";
				}
				JSONObject jobj;
				try {
					jobj = new JSONObject(response);
				}
				catch (JSONException e) {
					jobj = new JSONObject();
				}
				
				// 백업한 Keep-alive 설정을 복원.
				if (!TextUtils.isEmpty(backup)) {
					System.setProperty("http.keepAlive", backup);
				}
				
				String tmpResultCode = jobj.optString(KEY_RESULT_CODE);
				String tmpDisplayMessage = jobj.optString(KEY_TITLE);
				String tmpDetailedMessage = jobj.optString(KEY_MESSAGE);
				// Codes are matched with contains, so "404 Not Found" gives 3. The 400/404/405
				// check comes before the message check, while 406–408 (code 4) and 410 (code 7)
				// are reached only when both title and message are present; otherwise the result
				// is code 2.
				if (tmpResultCode.contains("200 OK")) {
					// 성공.
					resultCode = 0; // RESULT_SUCCESS
					tmpDisplayMessage = null;
					tmpDetailedMessage = null;
				} else {
					// 실패 타입에 따라 적절하게 번역
					if (tmpResultCode.contains("400") || tmpResultCode.contains("405") || tmpResultCode.contains("404")) {
						// 아이디 또는 비밀번호를 잘못 입력하셨습니다. 다시 입력해 주세요.
						tmpDisplayMessage = null;
						tmpDetailedMessage = "아이디 또는 비밀번호를 잘못 입력하셨습니다. 다시 입력해 주세요.";
						resultCode = 3;
					} else if (TextUtils.isEmpty(tmpDisplayMessage) || TextUtils.isEmpty(tmpDetailedMessage)) {
						// 오류와 메시지가 제대로 반환되지 않았다면, 임의의 메시지로 대치한다.
						tmpDisplayMessage = null;
						tmpDetailedMessage = "다시 시도해 주시기 바랍니다.";
						resultCode = 2;
					} else {
						if (tmpResultCode.contains("406") || tmpResultCode.contains("407") || tmpResultCode.contains("408")) {
							resultCode = 4;
						} else if (tmpResultCode.contains("410")) {
							resultCode = 7;
						} else {
							resultCode = 2;
							tmpDisplayMessage = null;
							tmpDetailedMessage = "다시 시도해 주시기 바랍니다.";
						}
					}
				}
				displayMessage = tmpDisplayMessage;
				detailedMessage = tmpDetailedMessage;
			
				if (resultCode == 0) {
					// 성공.
					clientResult = new LoginClientResultImpl();
					clientResult.setLoginAction(getLoginActionType());
					// Set Cookies
					final List<Header> cookieList = new ArrayList<Header>();
					// Set-Cookie headers are attached only when at least one exists, so callers
					// may get a success result with no login cookies.
					final Header[] cookies = webClient.getHeaders("Set-Cookie");
					if (cookies != null && cookies.length > 0) {
						Collections.addAll(cookieList, cookies);
						clientResult.setLoginCookies(cookieList);
					}
					clientResult.setDaumId(userId);
					// A successful delete carries the id and an empty token string.
					clientResult.setToken("");
					webClient.cancel();  // 정상 처리된 경우에도 요청을 정리한다.
					
				} else {
					// 에러
					webClient.cancel();
					List<Map<String, String>> buttonList = null;
					clientResult = LoginClientResultImpl.createResult(getLoginActionType(), resultCode, displayMessage, detailedMessage, buttonList);
				}
			}
		} 
		return clientResult;
	}
	
	@Override
	public void cancel() {
		if (webClient != null) {
			webClient.cancel();
		}
	}

	@Override
	public int getLoginActionType() {
		// Action type 3 tags every result this actor builds, including the early validation error.
		return 3;
	}

	/**
	 * Timeout values passed here are discarded, so they never reach the WebClient built in
	 * doDeleteToken.
	 */
	@Override
	public void setNetworkTimeout(int connectionTimeout, int socketTimeout) {
		// 네트워크 타임아웃은 적용하지 않는다.
	}


}
