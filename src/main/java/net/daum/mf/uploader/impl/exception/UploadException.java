/*
 * An unchecked exception that carries only a detail message, so upload failures need no throws
 * declarations.
 */
package net.daum.mf.uploader.impl.exception;

public class UploadException extends RuntimeException {
  private static final long serialVersionUID = -6027786665325275823L;

  public UploadException(String detailMessage) {
    super(detailMessage);
  }
}
