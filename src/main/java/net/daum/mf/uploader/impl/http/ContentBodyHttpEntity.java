/*
 * Adapts a ContentBody to Apache HttpClient's HttpEntity so it can be sent as a request body.
 * Content, length and writing are passed on to the body. The Content-Type header comes from the
 * body's MIME type at construction, while encoding and chunking are plain settable fields.
 * Repeatability comes from the length: a known length of zero or more counts as repeatable, and a
 * negative length counts as streaming.
 */
package net.daum.mf.uploader.impl.http;

import java.io.InputStream;
import java.io.OutputStream;

import net.daum.mf.uploader.impl.http.content.ContentBody;

import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

/**
 * Custom HttpEntity for writing out {@link ContentBody}.
 */
public class ContentBodyHttpEntity implements HttpEntity {

  private ContentBodyHttpEntity() {
  }

  private org.apache.http.Header contentType;
  private org.apache.http.Header contentEncoding;
  private boolean chunked;
  private ContentBody contentBody;

  /**
   * contentBody must not be null, because its MIME type is read at once; a null MIME type leaves
   * Content-Type null.
   */
  public ContentBodyHttpEntity(ContentBody contentBody) {
    this();
    this.contentBody = contentBody;
    setContentType2(contentBody.getMimeType());
  }

  public org.apache.http.Header getContentType() {
    return contentType;
  }

  public org.apache.http.Header getContentEncoding() {
    return contentEncoding;
  }

  public boolean isChunked() {
    return chunked;
  }

  public void setContentType(org.apache.http.Header contentType) {
    this.contentType = contentType;
  }

  private void setContentType2(String mimeType) {
    org.apache.http.Header h = mimeType != null ? new BasicHeader(HTTP.CONTENT_TYPE, mimeType) : null;
    setContentType(h);
  }

  public void setContentEncoding(org.apache.http.Header contentEncoding) {
    this.contentEncoding = contentEncoding;
  }

  /**
   * The string becomes a Content-Encoding header value, and null clears the header.
   */
  public void setContentEncoding(String charset) {
    org.apache.http.Header h = charset != null ? new BasicHeader(
        HTTP.CONTENT_ENCODING, charset) : null;
    setContentEncoding(h);
  }

  public void setChunked(boolean b) {
    this.chunked = b;
  }

  /**
   * Only a streaming entity throws; for a repeatable one this call does nothing.
   */
  public void consumeContent() {
    if (isStreaming()) {
      throw new UnsupportedOperationException(
          "streaming entity does not implement consumeContent()");
    }
  }

  public InputStream getContent() {
    return contentBody.getInputStream();
  }

  public long getContentLength() {
    return contentBody.getContentLength();
  }

  public boolean isRepeatable() {
    // For example, a length of 0 or 1024 gives true, while -1 gives false and makes isStreaming
    // true.
    return contentBody.getContentLength() >= 0;
  }

  public boolean isStreaming() {
    return !isRepeatable();
  }

  public void writeTo(OutputStream outstream) {
    contentBody.writeTo(outstream);
  }

}
