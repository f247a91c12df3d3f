/*
 * Ends a session by POSTing the caller's cookie string to the logout endpoint. An HTTP 200 or 302
 * reply counts as success and is returned with any Set-Cookie headers it carried. Network setup,
 * the keep-alive retry and the SSL handling follow the login actor's pattern, and the client kept
 * in the field lets cancel() abort the request.
 */
package net.daum.mf.login.impl;

import android.content.Context;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;

import javax.net.ssl.SSLException;

import net.daum.mf.common.net.HttpProtocolUtils;
import net.daum.mf.common.net.WebClient;
import net.daum.mf.login.LoginClientResult;

import org.apache.http.Header;

class LoginActorLogout extends LoginActorBase {
	private WebClient client;
	
	@Override
	public void cancel() {
		if (client != null) {
			client.cancel();
		}
	}
	
	@SuppressWarnings("deprecation")
	public LoginClientResult doLogout(Context context, String serviceName, String cookies) {
		String prevHttpKeepAlive = System.getProperty("http.keepAlive");
        System.setProperty("http.keepAlive", "false");
        
        // This starts at 2, so a reply with any status other than 200 or 302 yields code 2 with
        // the generic retry message.
        int errorCode = 2;
    	String errorMessage = "다시 시도해 주시기 바랍니다.";
    	boolean requestFailed = false;
    	
        client = new WebClient();
        LoginActorUtil.applyKeepAlive(client, false);
        client.setUserAgent(HttpProtocolUtils.getUserAgent(context, serviceName));
        if (getConnectionTimeout() > 0)
        	client.setConnectionTimeout(getConnectionTimeout());
        if (getSocketTimeout() > 0)
        	client.setSocketTimeout(getSocketTimeout());
        
        try {
            // No form body is sent; the cookies string travels as the request's cookie argument. A
            // failed first attempt is retried once with keep-alive on before code 5 is returned.
            if (!client.requestPost(host("https://logins.daum.net") + "/accounts/logout.do", 
            		null, cookies)) {
            	LoginActorUtil.applyKeepAlive(client, true);
            	if (!client.requestPost(host("https://logins.daum.net") + "/accounts/logout.do", 
                		null, cookies)) {
            		errorMessage = "네트워크 연결이 불안정합니다. 잠시 후 다시 시도해 주세요.";
                	errorCode = 5;
                	requestFailed = true;
            	}
            }
        } catch (SSLException e) {
        	errorCode = 6;
        	errorMessage = "잘못된 요청입니다. 시스템 시간을 확인하세요.";
        	requestFailed = true;
        }
        
    	if (requestFailed) {
    		return LoginClientResultImpl.createError(getLoginActionType(), 
    				errorCode, errorMessage);
    	}
    	
        if (!TextUtils.isEmpty(prevHttpKeepAlive)) {
            System.setProperty("http.keepAlive", prevHttpKeepAlive);
        }
        
        LoginClientResultImpl result = null;
        // A temporary redirect counts as success, just like 200. The success result keeps the
        // default error code 0 and carries the Set-Cookie headers only when there are any.
        if (client.getStatusCode() == HttpURLConnection.HTTP_OK || client.getStatusCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
        	result = new LoginClientResultImpl();
        	
        	ArrayList<Header> resCookies = new ArrayList<Header>();
            Header[] headers = client.getHeaders("Set-Cookie");
        	if (headers != null && headers.length > 0) {
        		Collections.addAll(resCookies, headers);
            	result.setLoginCookies(resCookies);
            }
        	result.setLoginAction(getLoginActionType());
        } else {
        	result = LoginClientResultImpl.createError(getLoginActionType(), 
        			errorCode, errorMessage);
        }
        
		return result;
	}
	
	@Override
	public int getLoginActionType() {
		// Action type 1 marks logout results.
		return 1;
	}
}
