package net.daum.mf.common.net;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;

import net.daum.mf.common.io.CloseableUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicHeader;

/**
 * A small HTTP client on HttpURLConnection. One request at a time: each request drops the previous
 * response, and the status, headers and body of the latest response stay readable until cancel().
 * GET follows redirects; POST does not, so a 302 reaches the caller.
 */
public class WebClient {

	private static final Log log = LogFactory.getLog(WebClient.class);

	private int connectionTimeout = 30000;
	private int socketTimeout = 30000;
	private boolean keepAlive = true;
	private final Map<String, String> headers = new LinkedHashMap<String, String>();

	private volatile HttpURLConnection connection;
	private int statusCode = -1;

	public void setConnectionTimeout(int timeout) {
		this.connectionTimeout = timeout;
	}

	public void setSocketTimeout(int timeout) {
		this.socketTimeout = timeout;
	}

	/**
	 * With false, each request asks the server to close the connection.
	 */
	public void setKeepAlive(boolean keepAlive) {
		this.keepAlive = keepAlive;
	}

	/**
	 * A null value removes the header, leaving the platform default.
	 */
	public void setUserAgent(String userAgent) {
		setHeader("User-Agent", userAgent);
	}

	/**
	 * Sent with every following request. A null value removes the header.
	 */
	public void setHeader(String name, String value) {
		if (value == null) {
			headers.remove(name);
		} else {
			headers.put(name, value);
		}
	}

	/**
	 * Returns true when a response arrived, whatever its status. SSL failures are thrown; other
	 * network failures are logged and give false.
	 */
	public boolean requestGet(String url) throws SSLException {
		return request("GET", url, null, null);
	}

	/**
	 * As requestGet, sending the given string as the Cookie header when it is not empty.
	 */
	public boolean requestGetWithCookie(String url, String cookies) throws SSLException {
		return request("GET", url, null, cookies);
	}

	/**
	 * Posts the parameters form-encoded in UTF-8 (a null list sends an empty body), with the cookie
	 * string as the Cookie header when it is not empty. Returns as requestGet.
	 */
	public boolean requestPost(String url, List<NameValuePair> params, String cookies) throws SSLException {
		return request("POST", url, params, cookies);
	}

	private boolean request(String method, String url, List<NameValuePair> params, String cookies)
			throws SSLException {
		cancel();
		statusCode = -1;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			connection = conn;
			conn.setRequestMethod(method);
			conn.setConnectTimeout(connectionTimeout);
			conn.setReadTimeout(socketTimeout);
			conn.setUseCaches(false);
			conn.setInstanceFollowRedirects("GET".equals(method));
			for (Map.Entry<String, String> header : headers.entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
			if (!keepAlive) {
				conn.setRequestProperty("Connection", "close");
			}
			if (!TextUtils.isEmpty(cookies)) {
				conn.setRequestProperty("Cookie", cookies);
			}
			if ("POST".equals(method)) {
				String form = params == null ? "" : URLEncodedUtils.format(params, "UTF-8");
				byte[] body = form.getBytes("UTF-8");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				try {
					out.write(body);
				} finally {
					CloseableUtils.closeQuietly(out);
				}
			}
			statusCode = conn.getResponseCode();
			return true;
		} catch (SSLException e) {
			cancel();
			throw e;
		} catch (IOException e) {
			log.error("Request failed: " + url, e);
			cancel();
			return false;
		}
	}

	/**
	 * Status of the latest response, or -1 when none arrived.
	 */
	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * Every header of the latest response with this name (ignoring case), in order; empty when
	 * there is none or no response.
	 */
	public Header[] getHeaders(String name) {
		List<Header> result = new ArrayList<Header>();
		HttpURLConnection conn = connection;
		if (conn != null) {
			for (Map.Entry<String, List<String>> field : conn.getHeaderFields().entrySet()) {
				if (field.getKey() != null && field.getKey().equalsIgnoreCase(name)) {
					for (String value : field.getValue()) {
						result.add(new BasicHeader(field.getKey(), value));
					}
				}
			}
		}
		return result.toArray(new Header[result.size()]);
	}

	/**
	 * The body of the latest response (the error body for a status of 400 or more). The caller
	 * closes it.
	 *
	 * @throws IllegalStateException when no response is held
	 */
	public InputStream openContentStream() throws IOException {
		HttpURLConnection conn = connection;
		if (conn == null || statusCode < 0) {
			throw new IllegalStateException("No response");
		}
		InputStream in = statusCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
		if (in == null) {
			throw new IOException("No content");
		}
		return in;
	}

	/**
	 * The whole body decoded with the given encoding, or null when there is none or it cannot be
	 * read.
	 */
	public String getContentString(String encoding) {
		InputStream in = null;
		try {
			in = openContentStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int count;
			while ((count = in.read(chunk)) != -1) {
				buffer.write(chunk, 0, count);
			}
			return buffer.toString(encoding);
		} catch (Exception e) {
			log.error(null, e);
			return null;
		} finally {
			CloseableUtils.closeQuietly(in);
		}
	}

	/**
	 * Aborts a request in flight from any thread and drops the latest response.
	 */
	public void cancel() {
		HttpURLConnection conn = connection;
		connection = null;
		if (conn != null) {
			conn.disconnect();
		}
	}
}
