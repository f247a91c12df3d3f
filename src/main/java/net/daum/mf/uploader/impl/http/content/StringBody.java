package net.daum.mf.uploader.impl.http.content;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A text form field, sent as UTF-8 "text/plain".
 */
public class StringBody implements ContentBody {

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	private final byte[] content;

	public StringBody(final String text) {
		if (text == null) {
			throw new IllegalArgumentException("Text may not be null");
		}
		this.content = text.getBytes(UTF_8);
	}

	public String getMimeType() {
		return "text/plain";
	}

	public String getCharset() {
		return UTF_8.name();
	}

	public String getTransferEncoding() {
		return "8bit";
	}

	public long getContentLength() {
		return this.content.length;
	}

	public void writeTo(final OutputStream out) {
		try {
			out.write(this.content);
			out.flush();
		} catch (IOException e) {
			// Like FileBody, the IOException reaches the HTTP client undeclared.
			throw sneakyThrow(e);
		}
	}

	public InputStream getInputStream() {
		return new ByteArrayInputStream(this.content);
	}

	/**
	 * A form field has no file name.
	 */
	public String getFilename() {
		return null;
	}

	/**
	 * Hex digest of the UTF-8 bytes, or null when the algorithm is unknown.
	 */
	public String makeChecksum(String algorithm) {
		try {
			return new String(Hex.encodeHex(MessageDigest.getInstance(algorithm).digest(this.content)));
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
