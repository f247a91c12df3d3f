package net.daum.mf.common.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams and readers without throwing.
 */
public final class CloseableUtils {

	private CloseableUtils() {
	}

	/**
	 * Does nothing for null; an IOException on close is ignored.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException e) {
			// ignored
		}
	}
}
