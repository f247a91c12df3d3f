/*
 * A checked exception that carries only a message.
 */
package net.daum.mf.push;

public class PushNotiException extends Exception {
	private static final long serialVersionUID = 382998424167761938L;

	public PushNotiException(String detailMessage) {
		super(detailMessage);
	}

}
