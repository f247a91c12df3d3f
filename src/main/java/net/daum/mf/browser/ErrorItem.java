package net.daum.mf.browser;

/**
 * One page load error waiting in BaseWebViewClient's queue to be shown as a dialog.
 */
final class ErrorItem {
	final String title;
	final String message;
	final int errorCode;

	ErrorItem(String title, String message, int errorCode) {
		this.title = title;
		this.message = message;
		this.errorCode = errorCode;
	}
}
