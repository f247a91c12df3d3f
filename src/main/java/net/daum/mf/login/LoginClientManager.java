package net.daum.mf.login;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import net.daum.mf.common.PermissionUtils;
import net.daum.mf.login.impl.LoginClientImpl;

/**
 * 로그인 기능을 제공하는 LoginClient 인스턴스를 생성한다.
 *
 * @see LoginClient
 */
public final class LoginClientManager {
	
	/** 로그인 세션 유효 시간(6시간) */
	public static final int LOGIN_TIMEOUT_IN_SEC = 60 * 60 * 6; // Hours -> Seconds.
	
	
	/** LoginClientManager 유일한 인스턴스 */
	private static final LoginClientManager sharedInstance = new LoginClientManager();
	
	/** 네트워크 요청 시 사용되는 Context. initialize() 에 전달된 Context의 Application Context를 사용한다. */
	private Context context;
	/** 로그인 되는 서비스 아이디 */
	private String serviceId;
	/** 네트워크 요청시 사용할 connect/read timeout 값 */
	private int connectTimeout, readTimeout;

	
	private LoginClientManager() {
		// Singleton pattern: 외부로부터 직접 인스턴스화 하지 못하도록 한다.
	}
	
	/**
	 * 로그인 기능 매니저의 단일 인스턴스를 반환한다.<br>
	 * @return LoginClientManager 단일 인스턴스
	 */
	public static LoginClientManager getInstance() {
		return sharedInstance;
	}
	
	/**
	 * 로그인 작업 수행에 필요한 정보(Context 객체, 서비스 아이디)를 초기화한다.<br>
	 * LoginClient 인스턴스를 생성하기 전에 호출되어야 한다.
	 * @param context Application 단위로 네트워크 요청을 수행하기 위한 Context
	 * @param serviceId 서비스 아이디(도메인명)
	 */
	public void initialize(final Context context, final String serviceId) {
		PermissionUtils.checkMandatoryPermission(context, android.Manifest.permission.INTERNET);
		if (context == null || TextUtils.isEmpty(serviceId)) {
			throw new IllegalArgumentException("Null or empty parameter is not allowed.");
		}
		// Only the application context is kept, so this process-wide singleton never holds on to
		// an Activity.
		this.context = context.getApplicationContext();
		this.serviceId = serviceId;
		
		// CookieSyncManager 인스턴스가 없으면 생성한다.
		initCookieSync(this.context);
	}
	
	private void initCookieSync(final Context context) {
		try {
			// getInstance throws IllegalStateException until createInstance has run once in the
			// process, so the exception marks the first call.
			CookieSyncManager.getInstance();
		} catch (IllegalStateException e) {
			CookieSyncManager.createInstance(context);
		}
	}
	
	
	/**
	 * 네트워크 타이머 설정. 이 메소드를 수행 후 만들어지는 LoginClient 인스턴스에 설정할 네트워크 시간을 전달한다.<br>
	 * LoginClient 인스턴스를 생성하기 전에 호출해야 한다.
	 * @param connectTimeout HTTP 요청 시 Connection Timeout
	 * @param readTimeout HTTP 요청 후, 요청받은 자원을 읽는 중 설정되는 Socket Timeout
	 */
	public void setNetworkTimeout(final int connectTimeout, final int readTimeout) {
		// These are read only by newLoginClient, so clients already created keep their old values.
		// Both stay 0 until this is called.
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
	}
	
	/**
	 * LoginClient 인스턴스에 전달되어야 하는 정보를 모두 초기화한다.
	 */
	public void uninitialize() {
		// Timeouts are kept. After this, newLoginClient passes a null context and service id on
		// unchanged.
		this.context = null;
		this.serviceId = null;
	}
	
	/**
	 * 로그인 작업을 수행하는 LoginClient 인스턴스를 생성하여 반환한다.<br>
	 * LoginClientManager.getInstance().initialize() 를 이용하여 초기화되어 있어야 한다.
	 * @return 로그인 작업을 수행할 수 있는 LoginClient 의 구현 객체
	 */
	public LoginClient newLoginClient() {
		// There is no check that initialize ran; whatever context and service id are stored are
		// passed through.
		final LoginClientImpl client = new LoginClientImpl(this.context, this.serviceId);
		client.setNetworkTimeout(connectTimeout, readTimeout);
		return client;
	}
}
