package net.daum.android.joy.cache.image;

/**
 * 다운로드 결과를 담기위한 container object
 */
public class DownloadResult {
	/**
	 * null on success, otherwise the failure or cancellation cause.
	 */
	public Exception error;
}
