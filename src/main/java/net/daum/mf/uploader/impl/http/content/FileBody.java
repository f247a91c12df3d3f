/*
 * Streams a local file as a binary upload body, skipping the first offset bytes held by the base
 * class. writeTo copies the rest in 4096-byte chunks, reports progress and stops once the weakly
 * referenced uploader is no longer running. getContentLength subtracts the same offset, so the
 * declared length matches what is written. makeChecksum digests the whole file and ignores the
 * offset.
 */
package net.daum.mf.uploader.impl.http.content;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.daum.mf.uploader.impl.client.ProgressDelegate;
import net.daum.mf.uploader.impl.client.UploadClientImpl;
import net.daum.mf.uploader.impl.exception.UploadException;

public  class FileBody extends AbstractContentBody {

	private final File file;
	private final String filename;
	private final String charset;
	/**
	 * Weak, so the body does not keep the upload client alive; a null or cleared reference turns
	 * off both the stop check and the error callback.
	 */
	private final WeakReference<UploadClientImpl>  uploaderRef;
	private final ProgressDelegate progressDelegate;

	/**
	 * A null filename falls back to the file's own name. The shorter constructors pass a null
	 * charset and the application/octet-stream MIME type, and the one-argument form passes no
	 * progress delegate or uploader.
	 */
	public FileBody(final File file, final String filename,
			final String mimeType, final String charset,
			final ProgressDelegate progressDelegate,
			WeakReference<UploadClientImpl> uploader) {
		super(mimeType);
		if (file == null) {
			throw new IllegalArgumentException("File may not be null");
		}
		this.file = file;
		if (filename != null) {
			this.filename = filename;
		} else {
			this.filename = file.getName();
		}
		this.charset = charset;
		this.progressDelegate = progressDelegate;
		this.uploaderRef = uploader;
	}

	public FileBody(final File file, final String mimeType,
			final String charset,
			ProgressDelegate progressDelegate,
			WeakReference<UploadClientImpl> uploader) {
		this(file, null, mimeType, charset, progressDelegate, uploader);
	}

	public FileBody(final File file, final String mimeType,
			ProgressDelegate progressDelegate,
			WeakReference<UploadClientImpl> uploader) {
		this(file, mimeType, null, progressDelegate, uploader);
	}

	public FileBody(final File file,
			ProgressDelegate progressDelegate,
			WeakReference<UploadClientImpl> uploader) {
		this(file, "application/octet-stream", progressDelegate, uploader);
	}

	public FileBody(final File file) {
		this(file, null, null);
	}

	/**
	 * Each call opens a fresh stream at the start of the file and ignores the offset; a missing
	 * file is rethrown unchecked.
	 */
	public InputStream getInputStream() {

		try {
			return new FileInputStream(this.file);
		} catch (FileNotFoundException e) {
			throw sneakyThrow(e);
		}

	}

	public void writeTo(final OutputStream out)
	{
		if (out == null) {
			throw new IllegalArgumentException("Output stream may not be null");
		}
		InputStream in;
		try {
			in = new FileInputStream(this.file);

			try {
				byte[] tmp = new byte[4096];
				int l;
				// Counting starts at the offset so progress is measured against the whole file:
				// with offset 1000 on a 5000-byte file, the remaining 4000 bytes bring the count
				// to 5000 of 5000.
				long sentCount = this.offset;
				if (this.offset > 0) {
					in.skip(this.offset);
				}
				while ((l = in.read(tmp)) != -1) {
					// Checked before each chunk is written; once the uploader reports that it is
					// not running, the copy aborts with UploadException.
					if(uploaderRef != null && uploaderRef.get() != null && uploaderRef.get().isRunning() == false) throw new UploadException("upload asyncTask is not running. and upload stopped");
					out.write(tmp, 0, l);
					if (this.progressDelegate != null) {
						sentCount += l;
						progressDelegate.progressUpdate(sentCount,
								this.file.length());
					}
					
				}
			} catch (IOException e) {
				// A read or write failure is reported to a still-reachable uploader as error 500
				// and is not rethrown.
				UploadClientImpl uploader = uploaderRef != null ? uploaderRef.get() : null;
				if (uploader != null) {
					uploader.onErrorOccured(500);
				}
			} finally {

				// Runs after success, failure or cancellation; an IOException from close or flush
				// reaches the outer catch and is rethrown unchecked.
				in.close();
				out.flush();
			}
		} catch (IOException e) {
			throw sneakyThrow(e);
		}

	}

	public String getTransferEncoding() {
		return "binary";
	}

	public String getCharset() {
		return this.charset;
	}

	/**
	 * Agrees with writeTo: a 5000-byte file with offset 1000 gives 4000.
	 */
	public long getContentLength() {
		return this.file.length() - this.offset;
	}

	public String getFilename() {
		return this.filename;
	}

	public File getFile() {
		return this.file;
	}
	
	
	/**
	 * 파일에 대한 무결성 체크를 실시
	 */
	@Override
	public String makeChecksum(String algo) {
		
		// Reads the whole file and returns the digest as a hex string; an unknown algorithm, a
		// missing file or a read error is logged and yields null.
		BufferedInputStream bis = null;
		String checksum = null;
		
		try {
			bis = new BufferedInputStream(new FileInputStream(file));
			MessageDigest digest = MessageDigest.getInstance(algo);
			byte buffer[] = new byte[1024];
			int read = 0;
			while ( (read = bis.read(buffer)) != -1 ) {
				digest.update(buffer, 0, read);
			}
			byte[] md5sum = digest.digest();
			checksum= new String(Hex.encodeHex(md5sum));
		} catch (NoSuchAlgorithmException e) {
			log.error(null, e);						
		} catch (FileNotFoundException e) {
			log.error(null, e);			
		} catch (IOException e) {
			log.error(null, e);
		} finally {
			if(bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					log.error(null, e);
				}
			}
		}
		
		return checksum;
	}

	@Override
	public String getUploadKey() {
		// The absolute path is the key, so two bodies for the same file share it.
		return this.file.getAbsolutePath();
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to the unchecked type variable lets a checked exception escape without a throws
		// clause; the RuntimeException return type only lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}

}
