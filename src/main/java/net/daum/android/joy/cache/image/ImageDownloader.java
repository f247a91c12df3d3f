/*
 * Downloads a URL to a local file with Apache HttpClient. The returned DownloadResult has a null
 * error on success, and otherwise holds the cause: cancellation, a bad status, low storage or an
 * I/O failure. download checks the CancelSignal, sends the GET, then checks the status and free
 * space. It passes both streams to copyStream, which copies in 16 KB chunks, polls cancellation
 * for each chunk, throttles progress callbacks and flushes periodically. Each call builds its own
 * client and shuts it down.
 */
package net.daum.android.joy.cache.image;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import net.daum.android.joy.cache.CancelSignal;
import net.daum.android.joy.cache.ProgressListener;
import net.daum.android.joy.utils.DirectoryUtil;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageDownloader {
	private static final Logger logger = LoggerFactory.getLogger(ImageDownloader.class);

	/**
	 * Minimum gap between progress callbacks, so a fast download does not flood the listener.
	 */
	private final long progressIntervalMs = 200;
	private final int bufferSize = 16 * 1024; // 16k
	private final int flushInterval = 40; // 16k * 40 = 640k마다 flush

	/**
	 * url 의 내용을 path 에 저장하고, 실패하거나 취소된 경우 결과의 error 에 원인을 담는다.
	 */
	public DownloadResult download(String url, String path, ProgressListener listener, CancelSignal cancelSignal) {

		 DownloadResult result = new DownloadResult();

		// A signal that is already cancelled skips the request entirely, and the error message is
		// the signal's key.
		if (cancelSignal != null && cancelSignal.isCancelled()) {
			result.error = new Exception(cancelSignal.getKey());
		} else {
			HttpParams httpParams = new BasicHttpParams();
			httpParams.setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET,
					"UTF-8");
			httpParams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,
					5000);
			// Connect timeout is 5 s and read timeout is 10 s; a timeout surfaces as the
			// SocketTimeoutException caught below.
			httpParams.setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);

			HttpClient client = new DefaultHttpClient(httpParams);
			// SO_LINGER 0 makes closing the socket drop unsent data instead of waiting.
			client.getParams().setParameter(CoreConnectionPNames.SO_LINGER, 0);
			client.getParams().setParameter(
					CoreConnectionPNames.STALE_CONNECTION_CHECK, true);

			try {
				// response
				HttpGet get = new HttpGet(url);
				HttpResponse response = client.execute(get);
				int responseCode = response.getStatusLine().getStatusCode();

				// Any status other than 200, or a response without a body, ends the call before
				// the output file is opened.
				if (responseCode != HttpStatus.SC_OK
						|| response.getEntity() == null) {
					result.error = new Exception("response code error : "
							+ responseCode);
					logger.error("response code error : {}", responseCode);
					return result;
				}

				long contentLength = response.getEntity().getContentLength();
				// The space check uses the length the server declares, before anything is written
				// to path.
				if (!DirectoryUtil.hasEnoughSpace(contentLength)) {
					result.error = new Exception("저장공간이 부족합니다.");
					logger.warn("저장공간이 부족합니다.");
					return result;
				}

				// url 저장
				BufferedInputStream is = new BufferedInputStream(response
						.getEntity().getContent(), bufferSize);
				// Opening with append false truncates any existing file at path.
				BufferedOutputStream output = new BufferedOutputStream(
						new FileOutputStream(path, false), bufferSize);

				// 파일을 copy - return 값이 true인 경우 cancel이 된 경우임.
				if (copyStream(is, output, listener, cancelSignal, path,
						contentLength)) {
					// The partially written file stays at path; only the error marks the download
					// as cancelled.
					result.error = new Exception("canceled download");
					logger.debug("canceled download");
				}
			} catch (SocketTimeoutException e) {
				logger.warn("URL로부터 파일을 저장하던 중 SocketTimeoutException 이 발생했습니다.", e);
				result.error = e;
			} catch (SocketException e) {
				logger.warn("URL로부터 파일을 저장하던 중 SocketException 이 발생했습니다.", e);
				result.error = e;
			} catch (IOException e) {
				logger.warn("URL로부터 파일을 저장하던 중 IOException 이 발생했습니다.", e);
				result.error = e;
			} catch (Exception e) {
				logger.warn("URL로부터 파일을 저장하던 중 Exception 이 발생했습니다.", e);
				result.error = e;
			} finally {
				// Shutting down the connection manager here releases the connection in every
				// outcome, including the early returns above.
				client.getConnectionManager().shutdown();
			}
		}
		
		return result;
	}

	private boolean copyStream(BufferedInputStream is,
			BufferedOutputStream output, ProgressListener listener,
			CancelSignal cancelSignal, String path, long contentLength)
			throws IOException {
		try {
			int loopCount = 0;

			byte[] buffer = new byte[bufferSize];
			int readCount = 0;
			long progress = 0;
			long lastCallbackTime = 0;

			// Cancellation is checked after each read, so at most one chunk is read but not
			// written once cancel is set.
			while ((readCount = is.read(buffer)) != -1) {
				// Cancel되었다면 빠져나와야 한다.
				if (cancelSignal != null && cancelSignal.isCancelled()) {
					return true;
				}

				output.write(buffer, 0, readCount);

				// Progress를 보고해야 한다.
				progress += readCount;

				// Example: 327680 bytes of a 1048576-byte body gives 327680*100/1048576 = 31
				// percent. The product is long, so it does not overflow before the division.
				if (listener != null
						&& (cancelSignal == null || !cancelSignal.isCancelled())) {
					// lastCallbackTime starts at 0, so the first chunk always triggers a callback.
					if (System.currentTimeMillis() > lastCallbackTime
							+ progressIntervalMs) {
						lastCallbackTime = System.currentTimeMillis();
						listener.onProgress((int) (progress * 100 / contentLength));
					}
				}

				loopCount++;
				// Flushes every 40 chunks and resets the counter, so the buffer is pushed to disk
				// in steady steps.
				if (loopCount == flushInterval) {
					output.flush();
					loopCount = 0;
				}
			}
		} finally {
			// Both streams are closed whether the copy finishes, is cancelled or throws, so
			// download never closes them itself.
			closeQuietly(output);
			closeQuietly(is);
		}

		return false;
	}

	/**
	 * Delegates to commons-io and swallows anything it throws, including
	 * ArrayIndexOutOfBoundsException.
	 */
	public void closeQuietly(Closeable input) {
		try {
			IOUtils.closeQuietly(input);
		} catch (ArrayIndexOutOfBoundsException e) {
			// Ignore
		} catch (Exception ignored) {
		}
	}
}
