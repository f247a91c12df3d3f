/*
 * Public entry point that runs each login operation synchronously on the calling thread. Each
 * operation creates a fresh actor, gives it the stored timeouts, publishes it in activeLogin, runs
 * it, and then clears activeLogin again. cancel() takes the published actor and aborts its network
 * request. Every actor receives the context and service name fixed at construction, and startLogin
 * also records the id it was called with.
 */
package net.daum.mf.login.impl;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import net.daum.mf.login.LoginClient;
import net.daum.mf.login.LoginClientResult;
import net.daum.mf.login.LoginCookieUtils;

public class LoginClientImpl implements LoginClient {
	Context context;
	String serviceName;
	String currentDaumId;
	/**
	 * This holds only the most recently started actor. cancel() swaps it for null, so two cancel()
	 * calls cannot both reach the same actor through this reference.
	 */
	AtomicReference<LoginActorBase> activeLogin = new AtomicReference<LoginActorBase>();
	/**
	 * Both are zero until setNetworkTimeout is called. Actors ignore values that are not positive,
	 * so by default the WebClient defaults apply.
	 */
	private int networkConnectTimeout;
	private int networkSocketTimeout;
	
	public LoginClientImpl(Context context, String serviceName) {
		this.context = context;
		this.serviceName = serviceName;
	}
	
	@Override
	public void cancel() {
		LoginActorBase loginActor = activeLogin.getAndSet(null);
		if (loginActor != null) {
			loginActor.cancel();
		}
	}

	@Override
	public String getCurrentDaumId() {
		return currentDaumId;
	}

	public LoginClientResult startLogin(String currentDaumId, String authToken) {
		LoginClientResult ret = null;
		// Validation happens here, so an empty id or token returns code 3 without creating an
		// actor; currentDaumId changes only when both values are present.
		if (!(TextUtils.isEmpty(currentDaumId) || TextUtils.isEmpty(authToken))) {
			this.currentDaumId = currentDaumId;
			Map<String, String> params = new HashMap<String, String>();
			params.put(LoginActorBase.LOGIN_PARAM_DAUM_ID, currentDaumId);
			params.put(LoginActorBase.LOGIN_PARAM_AUTH_TOKEN, authToken);
			params.put(LoginActorBase.LOGIN_PARAM_SERVICE_NAME, serviceName);
			
			LoginActorLogin loginActor = new LoginActorLogin();
			loginActor.setNetworkTimeout(networkConnectTimeout, networkSocketTimeout);
			activeLogin.set(loginActor);
			
			ret = loginActor.doLogin(context, params);
			
			activeLogin.set(null);
		} else {
			// Action type 0 is the login actor's type, so this early error has the same shape as
			// one produced by doLogin.
			ret = LoginClientResultImpl.createError(
					0, 
					3, 
					"아이디 또는 비밀번호를 잘못 입력하셨습니다. 다시 입력해 주세요.");
		}
		
		return ret;
	}
	
	public LoginClientResult startLogout() {
		LoginActorLogout loginActor = new LoginActorLogout();
		loginActor.setNetworkTimeout(networkConnectTimeout, networkSocketTimeout);
		activeLogin.set(loginActor);
		
		// Unlike logout(String), this takes the cookies from LoginCookieUtils rather than from the
		// caller.
		String cookies = LoginCookieUtils.getLoginCookies();
		LoginClientResult result = loginActor.doLogout(context, serviceName, cookies);
		
		activeLogin.set(null);
		
		return result;
	}

	@Override
	public LoginClientResult requestToken(String id, String pw, boolean simpleLogin) {
		LoginActorGetToken loginActor = new LoginActorGetToken();
		loginActor.setNetworkTimeout(networkConnectTimeout, networkSocketTimeout);
		activeLogin.set(loginActor);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put(LoginActorBase.LOGIN_PARAM_DAUM_ID, id);
		params.put(LoginActorBase.LOGIN_PARAM_PASSWORD, pw);
		params.put(LoginActorBase.LOGIN_PARAM_SERVICE_NAME, serviceName);
		// The boolean is sent as the string "true" or "false".
		params.put(LoginActorBase.LOGIN_PARAM_SIMPLE_LOGIN, simpleLogin ? "true" : "false");

		LoginClientResult result = loginActor.doGetToken(context, params);
		
		activeLogin.set(null);
		
		return result;
	}

	@Override
	public LoginClientResult deleteToken(String id, String authToken) {
		LoginActorDeleteToken loginActor = new LoginActorDeleteToken();
		loginActor.setNetworkTimeout(networkConnectTimeout, networkSocketTimeout);
		activeLogin.set(loginActor);		
		
		Map<String, String> params = new HashMap<String, String>();
		params.put(LoginActorBase.LOGIN_PARAM_SERVICE_NAME, serviceName);
		params.put(LoginActorBase.LOGIN_PARAM_DAUM_ID, id);
		params.put(LoginActorBase.LOGIN_PARAM_AUTH_TOKEN, authToken);
		LoginClientResult result = loginActor.doDeleteToken(context, params);
	
		activeLogin.set(null);
		
		return result;
	}

	@Override
	public LoginClientResult login(String daumId, String authToken) {
		// This is the same request as startLogin, but without the up-front check and without
		// updating currentDaumId; doLogin still rejects empty inputs itself.
		LoginActorLogin loginActor = new LoginActorLogin();
		loginActor.setNetworkTimeout(networkConnectTimeout, networkSocketTimeout);
		activeLogin.set(loginActor);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put(LoginActorBase.LOGIN_PARAM_SERVICE_NAME, serviceName);
		params.put(LoginActorBase.LOGIN_PARAM_DAUM_ID, daumId);
		params.put(LoginActorBase.LOGIN_PARAM_AUTH_TOKEN, authToken);

		LoginClientResult result = loginActor.doLogin(context, params);

		activeLogin.set(null);
		
		return result;
	}

	@Override
	public LoginClientResult logout(String cookies) {
		LoginActorLogout loginActor = new LoginActorLogout();
		loginActor.setNetworkTimeout(networkConnectTimeout, networkSocketTimeout);
		activeLogin.set(loginActor);
		
		LoginClientResult result = loginActor.doLogout(context, serviceName, cookies);

		activeLogin.set(null);
		
		return result;
	}

	/**
	 * New values affect only operations started afterwards, because each operation copies them
	 * into its new actor when it starts.
	 */
	public void setNetworkTimeout(int connectTimeout, int socketTimeout) {
		this.networkConnectTimeout = connectTimeout;
		this.networkSocketTimeout = socketTimeout;
	}
}
