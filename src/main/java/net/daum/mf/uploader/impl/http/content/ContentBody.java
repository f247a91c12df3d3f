package net.daum.mf.uploader.impl.http.content;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A part body that can be written to a stream, reopened as a stream, and named and hashed for
 * upload.
 */
public  interface ContentBody extends ContentDescriptor {

	/**
	 * Writes bytes of the content body to the given output strem. This method
	 * is called to write the outgoing content stream to the underlying socket
	 * connection.
	 * <p>
	 * The content body implementations must ensure that the writeTo method
	 * called multiple times should result in the same number of bytes written.
	 * In other words the the content body must be capable of re-generating the
	 * entire content.
	 * 
	 * @param out
	 *            the output stream to write entity data to
	 */
	void writeTo(final OutputStream out);

	/**
	 * Returns content InputStream 
	 * 
	 * @return generated inputsteam in contents file inputstream
	 */
	InputStream getInputStream();
	/**
	 * Returns a filename of this {@link ContentBody}.
	 * @return a file name.
	 */
	String getFilename();
	
	/**
	 * Computes a digest of the whole content with the named MessageDigest algorithm, such as
	 * "MD5".
	 */
	public String makeChecksum(String algorithm);
	
}
