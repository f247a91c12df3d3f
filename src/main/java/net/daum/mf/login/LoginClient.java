package net.daum.mf.login;

/**
 * 아이디 사용자를 위한 간단 로그인 기능을 제공하는 인터페이스<br>
 * LoginClient 인스턴스를 생성하려면 {@link LoginClientManager}를 이용한다.<br>
 * <br>
 * {@link LoginClientManager} {@link LoginCookieUtils}
 */
public interface LoginClient {
	
	/**
	 * 아이디/비밀번호를 사용하여 로그인한다.
	 * @return 로그인 결과를 포함하는 {@link LoginClientResult} 객체
	 */
	public LoginClientResult login(String id, String pw);

	/**
	 * 세션 토큰을 요청한다.
	 * @return 결과를 포함하는 {@link LoginClientResult} 객체
	 */
	public LoginClientResult requestToken(String userId, String authToken, boolean force);
	
	
	/**
	 * 로그아웃한다.
	 * @return 결과를 포함하는 {@link LoginClientResult} 객체
	 */
	public LoginClientResult logout(String userId);

	/**
	 * 아이디에 대한 인증 토큰을 삭제한다.
	 * @return 결과를 포함하는 {@link LoginClientResult} 객체
	 */
	public LoginClientResult deleteToken(String userId, String authToken);
	
	/**
	 * 현재 로그인된 아이디를 반환한다.
	 */
	public String getCurrentDaumId();
	
	/**
	 * 실행 중인 로그인 작업을 중지한다.
	 */
	public void cancel();
	
}
