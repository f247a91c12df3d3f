package net.daum.mf.uploader.impl.http.content;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base of resumable upload bodies: keeps the MIME type, the upload type (UploadItem.UPLOAD_TYPE_*)
 * and the offset from which writing resumes.
 */
public abstract class AbstractContentBody implements ContentBody {

	protected final Log log = LogFactory.getLog(getClass());

	private final String mimeType;
	private int uploadType;

	/**
	 * Bytes already uploaded; writing starts after them.
	 */
	protected int offset;

	public AbstractContentBody(final String mimeType) {
		this.mimeType = mimeType;
	}

	public String getMimeType() {
		return this.mimeType;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getUploadType() {
		return this.uploadType;
	}

	public void setUploadType(int uploadType) {
		this.uploadType = uploadType;
	}

	/**
	 * Key under which an interrupted upload of this content is remembered.
	 */
	public abstract String getUploadKey();
}
