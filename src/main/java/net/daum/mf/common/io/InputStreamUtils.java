package net.daum.mf.common.io;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * It located useful methods to handling InputStream.
 *
 */
public final class InputStreamUtils {
	/** logger */
	private static Log LOG = LogFactory.getLog(InputStreamUtils.class);

	/**
	 * Constructor. Prevent from generating instance
	 */
	private InputStreamUtils() {
	}

	/**
	 * Watch out : Heap memory
	 * @param inputStream
	 * @param charset
	 * @param capacity
	 */
	public static String toString(InputStream inputStream, String charset, int capacity){
		// Returns null on any failure and closes the stream in every case.
		String resultString = null;
		try {
			StringBuilder builder = null;
			if(capacity > 0){
				// A capacity of zero or less falls back to the default builder size.
				builder = new StringBuilder(capacity);
			}else{
				builder = new StringBuilder();
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset));
			String line = "";
			while((line = reader.readLine()) != null){
				// Every line, including the last, ends with "\n" whatever line ending the input
				// used.
				builder.append(line).append("\n");
			}
			resultString = builder.toString();
		} catch (Exception e) {
			LOG.error(null, e);
		}finally{
			CloseableUtils.closeQuietly(inputStream);
		}
		return resultString;
	}
}
