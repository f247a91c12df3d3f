package net.daum.mf.login.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

import net.daum.mf.common.net.HttpProtocolUtils;
import net.daum.mf.common.net.WebClient;
import net.daum.mf.login.LoginClientResult;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests an auth token for an id with a password or an auth token. Giving both is rejected
 * before any request is sent.
 */
public class LoginActorGetToken extends LoginActorBase {
	
	// 네트워크 작업 처리에 사용하는 WebClient 객체. cancel 수행 시 해당 인스턴스가 취소 동작을 수행한다. 
	private WebClient webClient = null;
	
	/**
	 * <pre>
	 * 전달된 아이디와 비밀번호 또는 인증토큰으로 인증토큰 획득 요청을 수행한다.
	 * 요청에 성공하면 로그인 쿠키와 인증토큰을 결과에 담아 반환한다.
	 * </pre>
	 * @param userParams id, pw, authtoken, service, simplelogin 항목
	 * @return 요청 결과를 포함하는 {@link LoginClientResult} 객체
	 */
	public LoginClientResult doGetToken(final Context context, final Map<String, String> userParams) {
		LoginClientResultImpl clientResult;
		
		final String userId = userParams.get("id");
		final String password = userParams.get("pw");
		final String authToken = userParams.get("authtoken");
		final String userAgentValue = userParams.get("service");
		final String simpleLoginKey = userParams.get("simplelogin");
		
		// 아이디가 있고, 비밀번호와 인증토큰이 함께 입력되지 않은 경우에만 요청한다.
		if (TextUtils.isEmpty(userId) || (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(authToken))) {
			// 아이디 또는 비밀번호를 잘못 입력하셨습니다. 다시 입력해 주세요.
			clientResult = LoginClientResultImpl.createError(getLoginActionType(), 3, "아이디 또는 비밀번호를 잘못 입력하셨습니다. 다시 입력해 주세요.");
		} else {
			// 로그인 요청용 인수 생성
			final List<NameValuePair> reqParams = new ArrayList<NameValuePair>();
			// Missing pw, authtoken or simplelogin entries are still added, with a null value.
			reqParams.add(new BasicNameValuePair("id", userId));
			reqParams.add(new BasicNameValuePair("pw", password));
			reqParams.add(new BasicNameValuePair("authtoken", authToken));
			reqParams.add(new BasicNameValuePair("simplelogin", simpleLoginKey));
			
			// 서버 응답의 JSON 객체의 resultCode 값에 따라 resultCode 설정.
			int resultCode = -1;
			String displayMessage;
			String detailedMessage = null;
			List<Map<String, String>> buttonList = null;
			
			// Keep-alive 설정을 백업하고 false로 설정.
			final String backup = System.getProperty("http.keepAlive");
			// http.keepAlive is JVM-wide. It is restored only once a response arrives and only if
			// it had a value; on the failure paths it stays "false".
			System.setProperty("http.keepAlive", "false");
			
			
			// POST 통신을 수행하여, 서버 응답 처리.
			boolean error = true;
			webClient = new WebClient();
			LoginActorUtil.applyKeepAlive(webClient, false);
			webClient.setUserAgent(HttpProtocolUtils.getUserAgent(context, userAgentValue));
			try {
				do {
					// The service value is formatted into the url query parameter as is, without
					// URL encoding.
					if (webClient.requestPost(
							String.format(host("https://auth.example") + "/accounts/createauthtoken.do?url=http://(*)%s", userAgentValue),
							reqParams, null)) {
						resultCode = 2;
						error = false;
						displayMessage = "다시 시도해 주시기 바랍니다.";
						break;
					}
					// Second and last attempt, with keep-alive on. The code 2 set on success is
					// replaced after parsing.
					LoginActorUtil.applyKeepAlive(webClient, true);
					if (webClient.requestPost(String.format(host("https://auth.example") + "/accounts/createauthtoken.do?url=http://(*)%s", userAgentValue), reqParams, null)) {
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

			String tmpAssociatedId = null;
			String tmpAuthToken = null;
			String tmpResultCode = null;
			String tmpDisplayMessage = null;
			String tmpDetailedMessage = null;

			if (error) {
				clientResult = LoginClientResultImpl.createError(getLoginActionType(), resultCode, displayMessage);
			} else {
				final String response = webClient.getContentString(DEFAULT_ENCODING);
				JSONObject jobj;
				try {
					// A null or non-JSON body gives an empty object, so every field is "" and the
					// result is code 2.
					jobj = new JSONObject(response != null ? response : "");
				}
				catch (JSONException e) {
					jobj = new JSONObject();
				}
				
				// 백업한 Keep-alive 설정을 복원.
				if (!TextUtils.isEmpty(backup)) {
					System.setProperty("http.keepAlive", backup);
				}
				
				tmpAssociatedId = jobj.optString(KEY_DAUM_ID);
				tmpAuthToken = jobj.optString(KEY_AUTH_TOKEN);
				tmpResultCode = jobj.optString(KEY_RESULT_CODE);
				tmpDisplayMessage = jobj.optString(KEY_TITLE);
				tmpDetailedMessage = jobj.optString(KEY_MESSAGE);
				
				// "200 OK" anywhere in the code means success. 400/404/405 map to 3 before the
				// title and message are checked.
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
						// With a title and message present, 406-408 give 4 and 410 gives 7 with
						// the server's texts. Other codes fall back to 2.
						if (tmpResultCode.contains("406") || tmpResultCode.contains("407") || tmpResultCode.contains("408")) {
							resultCode = 4;
						} else if (tmpResultCode.contains("410")) {
							resultCode = 7;
						} else {
							resultCode = 2;
							tmpDisplayMessage = null;
							tmpDetailedMessage = "다시 시도해 주시기 바랍니다.";
						}
						
						// 응답에 포함된 버튼 정보를 수집한다.
						final JSONArray buttonArray = jobj.optJSONArray(KEY_BUTTON);
						if (buttonArray != null) {
							buttonList = null;
							for (int i=0, length=buttonArray.length(); i<length; i++) {
								if (buttonList == null) {
									buttonList = new ArrayList<Map<String,String>>();
								}
								
								try {
									final JSONObject button = (JSONObject)buttonArray.get(i);
									final String buttonTitle = button.optString(KEY_TITLE);
									final String buttonRedirectUrl = button.optString(KEY_REDIRECT_URL);
									final Map<String, String> buttonDatum = new HashMap<String, String>();
									buttonDatum.put(KEY_TITLE, buttonTitle);
									buttonDatum.put(KEY_REDIRECT_URL, buttonRedirectUrl);
									buttonList.add(buttonDatum);
								} catch (JSONException e) {
									// An entry that cannot be read is logged and skipped; the rest
									// are still collected.
									Log.d("LoginActorGetToken", "Parsing JSON response object", e);
								}
							}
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
					// Cookies are read before the client is cancelled below.
					final Header[] cookies = webClient.getHeaders("Set-Cookie");
					if (cookies != null && cookies.length > 0) {
						Collections.addAll(cookieList, cookies);
						clientResult.setLoginCookies(cookieList);
					}
					
					// optString yields "" for a missing key, so only a non-empty id is set.
					if (tmpAssociatedId != null && !TextUtils.isEmpty(tmpAssociatedId)) {
						clientResult.setAssociatedDaumId(tmpAssociatedId);
					}
					clientResult.setDaumId(userId);
					// This can be "" when the response carries no token.
					clientResult.setToken(tmpAuthToken);
					webClient.cancel();  // 정상 처리된 경우에도 요청을 정리한다.
					
				} else {
					// 에러
					webClient.cancel();
					clientResult = LoginClientResultImpl.createResult(getLoginActionType(), resultCode, displayMessage, detailedMessage, buttonList);
				}
			}
		}
		return clientResult;
	}
	
	/**
	 * Acts on the WebClient of the latest doGetToken call. Before any call it does nothing.
	 */
	@Override
	public void cancel() {
		if (webClient != null) {
			webClient.cancel();
		}
	}


	@Override
	public int getLoginActionType() {
		return 2;
	}
}
