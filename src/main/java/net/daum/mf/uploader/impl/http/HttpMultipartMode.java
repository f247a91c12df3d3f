package net.daum.mf.uploader.impl.http;

/**
 * How {@link MultipartEntity} writes the headers of each part.
 */
public enum HttpMultipartMode {
    /** Content-Disposition, Content-Type and Content-Transfer-Encoding on every part, US-ASCII headers. */
    STRICT,
    /** As browsers do: Content-Disposition only, plus Content-Type on file parts; UTF-8 headers. */
    BROWSER_COMPATIBLE
}
