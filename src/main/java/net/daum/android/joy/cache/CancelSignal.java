/*
 * Holds a cancel flag and a key; ImageDownloader polls the flag and reports the key when
 * cancelled.
 */
package net.daum.android.joy.cache;

public class CancelSignal {
	private boolean cancelled = false;
	protected String key = null;

	public CancelSignal(String key) {
		this.key = key;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public boolean isCancelled() {
		return this.cancelled;
	}

	public String getKey() {
		return this.key;
	}
}
