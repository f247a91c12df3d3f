/*
 * Checked exception whose no-argument constructor sets the message "NativeCrashException"; the
 * other constructors pass the message and cause on to Exception.
 */
package net.daum.mf.report;

public class NativeCrashException extends Exception {
	public NativeCrashException() {
		super("NativeCrashException");
	}
	public NativeCrashException(String detailMessage) {
		super(detailMessage);
	}
	public NativeCrashException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
