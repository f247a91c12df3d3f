package net.daum.mf.common.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream Wrapper Class.
 * It guarantee to skip input stream data, if socket is not closed.
 */
public class FlushedInputStream extends FilterInputStream {
	/**
	 * Constructor
	 *
	 * @param inputStream inputstream
	 */
	public FlushedInputStream(InputStream inputStream) {
		super(inputStream);
	}

	/**
	 * You can skip between <code>n</code> bytes of input.
	 *
	 * It has the following conditions.<br/>
	 * <p>
	 *
	 * Returns a long whose value is the number of bytes of input has been skipped.
	 * </p>
	 *
	 * @param n number to be jump
	 * @return the total number of bytes skipped
	 */
	@Override
	public long skip(long n) throws IOException {
		long totalBytesSkipped = 0L;

		// For n of zero or less nothing is skipped and 0 is returned.
		while (totalBytesSkipped < n) {
			// skip only speciffic size
			long bytesSkipped = in.skip(n - totalBytesSkipped);

			// A zero from skip does not mean end of stream, so one byte is read to tell end of
			// stream (-1) from data still pending.
			if (bytesSkipped == 0L) {
				// if socket isn't closed, but there are no more bytes
				int b = read();
				if (b < 0) {
					break;
				} else {
					// successfully read single byte
					bytesSkipped = 1;
				}
			}

			// add to total bytes skipped
			totalBytesSkipped += bytesSkipped;
		}

		// return total bytes skipped
		return totalBytesSkipped;
	}
}
