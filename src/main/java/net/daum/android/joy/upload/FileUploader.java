package net.daum.android.joy.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.URLConnection;

import net.daum.android.joy.cache.CancelSignal;
import net.daum.android.joy.cache.ProgressListener;
import net.daum.android.joy.facade.UploadService;
import net.daum.android.joy.model.UfResult;
import net.daum.android.joy.model.write.UploadToken;
import net.daum.mf.uploader.MobileUploaderLibrary;
import net.daum.mf.uploader.impl.http.HttpMultipartMode;
import net.daum.mf.uploader.impl.http.MultipartEntity;
import net.daum.mf.uploader.impl.http.content.FileBody;
import net.daum.mf.uploader.impl.http.content.StringBody;
import net.daum.mf.uploader.impl.xml.UploadResponseItem;
import net.daum.mf.uploader.impl.xml.UploadResult;
import net.daum.mf.uploader.impl.xml.XmlDataHandler;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uploads one file to the upload server, on the calling thread, with progress and cancellation;
 * failures are returned in the result, not thrown. The server address and cookie come from the
 * upload token API, and the exchange is the one net.daum.mf.uploader speaks: a prepare request that
 * names the file and answers its append URL, then the file's bytes posted to that URL, answered
 * with the stored file's details.
 */
public class FileUploader {
	private static final Logger logger = LoggerFactory.getLogger(FileUploader.class);

	/**
	 * Service name sent with every upload, photos and videos alike.
	 */
	static final String SERVICE_NAME = "joy";

	private final long progressIntervalMs = 200;
	private final int bufferSize = 16 * 1024; // 16k

	UploadService uploadService;

	/**
	 * filePath 의 파일을 업로드하고, 실패하거나 취소된 경우 결과의 error 에 원인을 담는다.
	 */
	public UfResult upload(String filePath, ProgressListener listener, CancelSignal cancelSignal) {
		UfResult result = new UfResult();

		// A signal that is already cancelled skips the upload entirely, and the error message is
		// the signal's key.
		if (cancelSignal != null && cancelSignal.isCancelled()) {
			result.error = new Exception(cancelSignal.getKey());
			return result;
		}

		File file = new File(filePath);
		String mimeType = URLConnection.guessContentTypeFromName(file.getName());
		if (mimeType == null) {
			mimeType = "application/octet-stream";
		}

		try {
			UploadToken token = uploadService.requestUploadToken();
			if (token == null || token.getUploadUrl() == null) {
				throw new Exception("no upload token");
			}

			UploadResponseItem prepared = post(token, token.getUploadUrl(), createPrepareEntity(file, mimeType));
			String appendUrl = prepared.getPropertyFromUrl("append");
			if (appendUrl == null) {
				throw new Exception("no append url");
			}

			UploadResponseItem stored = post(token, appendUrl, new FileEntity(file, mimeType, listener, cancelSignal));
			result.fileinfo = toFileInfo(stored, file, mimeType);
		} catch (Exception e) {
			if (cancelSignal != null && cancelSignal.isCancelled()) {
				result.error = new Exception(cancelSignal.getKey());
				logger.debug("canceled upload");
			} else {
				logger.warn("파일을 업로드하던 중 Exception 이 발생했습니다.", e);
				result.error = e;
			}
		}
		return result;
	}

	/**
	 * The same fields UploadAsyncTask sends: images are checked by their SHA1, other files are not.
	 */
	private HttpEntity createPrepareEntity(File file, String mimeType) {
		boolean isImage = mimeType.startsWith("image/");
		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		entity.addPart("type", new StringBody(isImage ? "image" : "attach"));
		entity.addPart("service", new StringBody(SERVICE_NAME));
		entity.addPart("src", new StringBody("append"));
		entity.addPart("auto_orient", new StringBody("1"));
		entity.addPart("filename", new StringBody(file.getName()));
		entity.addPart("filesize", new StringBody(String.valueOf(file.length())));
		entity.addPart("checksum", new StringBody(isImage ? new FileBody(file).makeChecksum("SHA1") : "none"));
		return entity;
	}

	/**
	 * Posts the entity with the token's cookie and returns the item of a response whose code is
	 * 200; anything else throws.
	 */
	private UploadResponseItem post(UploadToken token, String url, HttpEntity entity) throws Exception {
		HttpParams httpParams = new BasicHttpParams();
		httpParams.setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, "UTF-8");
		httpParams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
		httpParams.setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
		HttpClient client = new DefaultHttpClient(httpParams);

		HttpPost post = new HttpPost(url);
		if (token.getDaumCookie() != null) {
			post.setHeader(MobileUploaderLibrary.HTTP_HEADER_NAME_COOKIE, token.getDaumCookie());
		}
		post.setEntity(entity);

		HttpResponse response = client.execute(post);
		int responseCode = response.getStatusLine().getStatusCode();
		if (responseCode != HttpStatus.SC_OK || response.getEntity() == null) {
			throw new Exception("response code error : " + responseCode);
		}

		InputStream is = response.getEntity().getContent();
		String responseText;
		try {
			responseText = IOUtils.toString(is, "UTF-8");
		} finally {
			IOUtils.closeQuietly(is);
		}

		UploadResult result = (UploadResult) XmlDataHandler.parseString(responseText, XmlDataHandler.XML_DATA_HANDLER_UPLOAD_RESULT);
		if (result == null || !UploadResult.RESPONSE_CODE_OK.equals(result.getResponseCode()) || result.getItem() == null) {
			throw new Exception("upload response error : " + (result != null ? result.getResponseCode() : null));
		}
		return result.getItem();
	}

	/**
	 * The stored file's key is required; name, type and size fall back to the local file's.
	 */
	private UfResult.FileInfo toFileInfo(UploadResponseItem item, File file, String mimeType) throws Exception {
		UfResult.FileInfo info = new UfResult.FileInfo();
		info.key = item.getPropertyFromFileInfo("key");
		if (info.key == null) {
			throw new Exception("no key in upload result");
		}
		String realname = item.getPropertyFromFileInfo("realname");
		info.realname = realname != null ? realname : file.getName();
		String mimetype = item.getPropertyFromFileInfo("mimetype");
		info.mimetype = mimetype != null ? mimetype : mimeType;
		String filesize = item.getPropertyFromFileInfo("filesize");
		info.filesize = filesize != null ? Long.valueOf(filesize) : file.length();
		return info;
	}

	/**
	 * The file's raw bytes, reporting progress at most once per progressIntervalMs and stopping
	 * with an InterruptedIOException once the signal is cancelled.
	 */
	private class FileEntity extends AbstractHttpEntity {
		private final File file;
		private final ProgressListener listener;
		private final CancelSignal cancelSignal;

		FileEntity(File file, String mimeType, ProgressListener listener, CancelSignal cancelSignal) {
			this.file = file;
			this.listener = listener;
			this.cancelSignal = cancelSignal;
			setContentType(mimeType);
		}

		@Override
		public boolean isRepeatable() {
			return true;
		}

		@Override
		public long getContentLength() {
			return file.length();
		}

		@Override
		public InputStream getContent() throws IOException {
			return new FileInputStream(file);
		}

		@Override
		public boolean isStreaming() {
			return false;
		}

		@Override
		public void writeTo(OutputStream output) throws IOException {
			long contentLength = file.length();
			long progress = 0;
			long lastCallbackTime = 0;
			byte[] buffer = new byte[bufferSize];
			InputStream is = new FileInputStream(file);
			try {
				int readCount;
				while ((readCount = is.read(buffer)) != -1) {
					if (cancelSignal != null && cancelSignal.isCancelled()) {
						throw new InterruptedIOException("canceled upload");
					}
					output.write(buffer, 0, readCount);
					progress += readCount;

					if (listener != null && System.currentTimeMillis() > lastCallbackTime + progressIntervalMs) {
						lastCallbackTime = System.currentTimeMillis();
						listener.onProgress((int) (progress * 100 / contentLength));
					}
				}
				output.flush();
			} finally {
				IOUtils.closeQuietly(is);
			}
		}
	}
}
