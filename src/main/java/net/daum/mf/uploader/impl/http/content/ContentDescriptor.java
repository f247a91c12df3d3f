package net.daum.mf.uploader.impl.http.content;

/**
 * Describes a part body: its MIME type, charset, transfer encoding and length.
 */
public interface ContentDescriptor {

	/**
	 * @return the MIME type, e.g. "text/plain"
	 */
	String getMimeType();

	/**
	 * @return the charset, or null when none applies
	 */
	String getCharset();

	/**
	 * @return the Content-Transfer-Encoding, e.g. "binary" or "8bit"
	 */
	String getTransferEncoding();

	/**
	 * @return the number of bytes writeTo writes, or -1 if unknown
	 */
	long getContentLength();
}
