/*
 * Exchanges an id and auth token for a login session with one form POST, then turns the JSON reply
 * into a LoginClientResultImpl. doLogin first checks its inputs, then builds a fresh WebClient and
 * keeps it in the field so cancel() can abort it. It posts with keep-alive off, retries once with
 * keep-alive on, and maps the reply's result string to an error code. On success it collects the
 * Set-Cookie headers and the returned token. While the request runs, the process-wide
 * http.keepAlive property is set to false.
 */
package net.daum.mf.login.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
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

public class LoginActorLogin extends LoginActorBase {
	private WebClient client = null;
	
	@Override
	public void cancel() {
		// The client exists only once doLogin has started, so a cancel() that comes earlier has no
		// effect.
		if (client != null) {
			client.cancel();
		}
	}
	
	@SuppressWarnings("deprecation")
	public LoginClientResult doLogin(Context context, 
			Map<String, String> params) {
    	String serviceName = params.get(LOGIN_PARAM_SERVICE_NAME);
    	String daumId = params.get(LOGIN_PARAM_DAUM_ID);
    	String authToken = params.get(LOGIN_PARAM_AUTH_TOKEN);
    	
    	// A missing or empty id or token is rejected before any network use, returning code 3 with
    	// the fixed credentials message.
    	if (TextUtils.isEmpty(daumId) || TextUtils.isEmpty(authToken)) {
    		return LoginClientResultImpl.createError(getLoginActionType(), 3, 
    				"아이디 또는 비밀번호를 잘못 입력하셨습니다. 다시 입력해 주세요.");
    	}
    	
    	ArrayList<NameValuePair> params2 = new ArrayList<NameValuePair>();
    	params2.add(new BasicNameValuePair(LOGIN_PARAM_DAUM_ID, daumId));
    	params2.add(new BasicNameValuePair(LOGIN_PARAM_AUTH_TOKEN, authToken));
    	
    	// This stays 0 only when the response is judged a success; every other branch below sets a
    	// nonzero code, and that code selects which result is built at the end.
    	int errorCode = 0;
    	String errorMessage = "다시 시도해 주시기 바랍니다.";
    	
    	// The process-wide keep-alive setting is saved and forced off for this request; after the
    	// response is read it is put back, when it held a non-empty value.
    	String prevHttpKeepAlive = System.getProperty("http.keepAlive");
        System.setProperty("http.keepAlive", "false");
        
    	client = new WebClient();
    	boolean requestFailed = false;
    	LoginActorUtil.applyKeepAlive(client, false);
        client.setUserAgent(HttpProtocolUtils.getUserAgent(context, serviceName));
        if (getConnectionTimeout() > 0)
        	client.setConnectionTimeout(getConnectionTimeout());
        if (getSocketTimeout() > 0)
        	client.setSocketTimeout(getSocketTimeout());
        
        try {
            // The service name fills the trailing %s of the url parameter. A false return means
            // the POST did not succeed, so the same request is sent once more with keep-alive on;
            // a second failure gives code 5.
            if (!client.requestPost(String.format(
            		host("https://logins.daum.net") + "/accounts/authtoken.do?url=http://(*)%s", 
            		serviceName), params2, null)) {
        		LoginActorUtil.applyKeepAlive(client, true);
        		if (!client.requestPost(String.format(
        				host("https://logins.daum.net") + "/accounts/authtoken.do?url=http://(*)%s", 
        				serviceName), params2, null)) {
        			errorMessage = "네트워크 연결이 불안정합니다. 잠시 후 다시 시도해 주세요.";
                	errorCode = 5;
                	requestFailed = true;
        		}
        	}
        } catch (SSLException e) {
        	Log.d("LoginActorLogin", "requestPost faield", e);
        	errorCode = 6;
        	errorMessage = "잘못된 요청입니다. 시스템 시간을 확인하세요.";
        	requestFailed = true;
        }
        
    	if (requestFailed) {
    		return LoginClientResultImpl.createError(getLoginActionType(), 
    				errorCode, errorMessage);
    	}
    	
        // A null or non-JSON body becomes an empty object; its empty result string falls through
        // to the final else and gives code 2.
        String resultContent = client.getContentString(DEFAULT_ENCODING);
        if (resultContent == null) {
        	resultContent = "";
        }
        
        JSONObject resultJson = null;
        try {
        	resultJson = new JSONObject(resultContent);
        } catch (JSONException e) {
        	resultJson = new JSONObject();
        }
        
        if (!TextUtils.isEmpty(prevHttpKeepAlive)) {
            System.setProperty("http.keepAlive", prevHttpKeepAlive);
        }
        
        // optString returns an empty string for a missing key, so none of these four values is
        // ever null.
        String result = resultJson.optString(KEY_RESULT_CODE);
        String altDaumId =  resultJson.optString(KEY_DAUM_ID);
        String title = resultJson.optString(KEY_TITLE);
        String message = resultJson.optString(KEY_MESSAGE);
        ArrayList<HashMap> buttons = null;
        
        // Branch order matters here. A success substring wins over all the others, and the 400,
        // 405 and 404 statuses map to the credentials error (code 3) whatever title and message
        // came back.
        if (result.contains(LOGIN_STATUS_SUCCESS)) {
        	message = null;
        	title = null;
        } else if (result.contains(LOGIN_STATUS_BAD_REQUEST) || 
        		result.contains(LOGIN_STATUS_PWD_MISMATCH) ||
        		result.contains(LOGIN_STATUS_SERVER_NOT_FOUND)) {
        	message = "아이디 또는 비밀번호를 잘못 입력하셨습니다. 다시 입력해 주세요.";
        	title = null;
        	errorCode = 3;
        } else if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
        	if (result.contains(LOGIN_STATUS_CAPTCHA) || 
        			result.contains(LOGIN_STATUS_NEWLY_BLOCKED) ||
        			result.contains(LOGIN_STATUS_TEMPORARILY_BLOCKED)) {
        		errorCode = 4;
        	} else if (result.contains(LOGIN_STATUS_LOGIN_RESTRICT)) {
        		errorCode = 7;
        	} else {
        		errorCode = 2;
        		title = null;
        		message = "다시 시도해 주시기 바랍니다.";
        	}
        	
        	JSONArray jsbuttons = resultJson.optJSONArray(KEY_BUTTON);
        	if (jsbuttons != null) {
        		int buttonCount = jsbuttons.length();
        		for (int i = 0; i < buttonCount; ++i) {
        			// The list is created on the first element, so an empty button array leaves
        			// buttons null, just as a missing array does.
        			if (buttons == null) {
        				buttons = new ArrayList<HashMap>();
        			}
        			
        			JSONObject jsBtn = null;
        			try {
        				jsBtn = (JSONObject)jsbuttons.get(i);
        				String btnTitle = jsBtn.optString(KEY_TITLE);
        				String btnRedirectUrl = jsBtn.optString(KEY_REDIRECT_URL);
        				
        				HashMap data = new HashMap();
        				data.put(KEY_TITLE, btnTitle);
        				data.put(KEY_REDIRECT_URL, btnRedirectUrl);
        				
        				buttons.add(data);
        			} catch (JSONException e) {
        				Log.d("LoginActorLogin", "Parsing JSON response object", e);
        			}
        		}
        	} else {
        		buttons = null;
        	}
        } else {
        	errorCode = 2;
        	title = null;
        	message = "다시 시도해 주시기 바랍니다.";
        }
        
        LoginClientResultImpl ret = null;
        // In the success result, the id is the caller's own and the token is the response's
        // authToken value (empty if absent). Cookies and the associated id are set only when
        // present.
        if (errorCode == 0) {
        	ret = new LoginClientResultImpl();
        	ret.setLoginAction(getLoginActionType());
        	ArrayList<Header> loginCookies = new ArrayList<Header>();
        	Header[] headers = client.getHeaders("Set-Cookie");

            ret.setDaumId(daumId);
            ret.setToken(resultJson.optString(KEY_AUTH_TOKEN));

        	if (headers != null && headers.length > 0) {
        		Collections.addAll(loginCookies, headers);
            	ret.setLoginCookies(loginCookies);
        	}
        	if (altDaumId != null && !TextUtils.isEmpty(altDaumId)) {
        		ret.setAssociatedDaumId(altDaumId);
        	}
        	
        	// The client is cancelled in both branches, once its headers and body have been read.
        	client.cancel();
        } else {
        	client.cancel();
        	ret = LoginClientResultImpl.createResult(getLoginActionType(), 
            		errorCode, title, message, buttons);
        }
        
		return ret;
	}

	@Override
	public int getLoginActionType() {
		// Action type 0 marks login results; LoginClientImpl uses the same value for its early
		// credentials error.
		return 0;
	}

}
