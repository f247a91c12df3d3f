/*
 * Builds a multipart/form-data body: addPart turns each body into a header of Content-Disposition
 * and, depending on the mode, Content-Type and Content-Transfer-Encoding fields, and keeps header
 * and body at the same index of two lists. doWriteTo writes those lists between copies of a random
 * boundary made once per instance; writeTo and getContent run it with the bodies, while
 * getContentLength runs it without them to measure the framing. getContentType carries that same
 * boundary, so it must come from the instance whose body is sent.
 */
package net.daum.mf.uploader.impl.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.daum.mf.uploader.impl.http.content.ContentBody;

import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

/**
 * A multipart/form-data request entity (RFC 7578) built from named {@link ContentBody} parts.
 */
public class MultipartEntity implements HttpEntity {

    private static final char[] BOUNDARY_CHARS =
            "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private static final byte[] CRLF = { '\r', '\n' };
    private static final byte[] DASHES = { '-', '-' };

    /**
     * Names of the parts added so far, so callers can avoid sending a field twice.
     */
    public final Set<String> nameSet = new HashSet<String>();

    private final HttpMultipartMode mode;
    private final String boundary;
    private final Charset headerCharset;
    /**
     * Parallel lists: entry i of partHeaders belongs to entry i of partBodies, and parts are
     * written in the order they were added.
     */
    private final List<Header> partHeaders = new ArrayList<Header>();
    private final List<ContentBody> partBodies = new ArrayList<ContentBody>();

    public MultipartEntity(final HttpMultipartMode mode) {
        this.mode = mode != null ? mode : HttpMultipartMode.STRICT;
        this.headerCharset = Charset.forName(
                this.mode == HttpMultipartMode.BROWSER_COMPATIBLE ? "UTF-8" : "US-ASCII");
        Random rand = new Random();
        StringBuilder sb = new StringBuilder();
        // nextInt(11) gives 0 to 10, so the boundary is 30 to 40 characters drawn from
        // BOUNDARY_CHARS.
        int count = rand.nextInt(11) + 30; // 30 to 40 characters
        for (int i = 0; i < count; i++) {
            sb.append(BOUNDARY_CHARS[rand.nextInt(BOUNDARY_CHARS.length)]);
        }
        this.boundary = sb.toString();
    }

    public void addPart(final String name, final ContentBody body) {
        if (name == null || body == null) {
            throw new IllegalArgumentException("Part name and body may not be null");
        }
        Header header = new Header();
        // For name "photo" and a body whose file name is "a.jpg" this builds: form-data;
        // name="photo"; filename="a.jpg".
        StringBuilder disposition = new StringBuilder("form-data; name=\"").append(name).append('"');
        if (body.getFilename() != null) {
            disposition.append("; filename=\"").append(body.getFilename()).append('"');
        }
        header.addField(new MinimalField("Content-Disposition", disposition.toString()));
        // STRICT sends Content-Type on every part, the browser mode only on file parts; a
        // StringBody gives "text/plain; charset=UTF-8".
        if (this.mode == HttpMultipartMode.STRICT || body.getFilename() != null) {
            String type = body.getMimeType();
            if (body.getCharset() != null) {
                type = type + "; charset=" + body.getCharset();
            }
            header.addField(new MinimalField("Content-Type", type));
        }
        if (this.mode == HttpMultipartMode.STRICT) {
            header.addField(new MinimalField("Content-Transfer-Encoding", body.getTransferEncoding()));
        }
        this.partHeaders.add(header);
        this.partBodies.add(body);
        // Adding the same name twice sends two parts but leaves a single entry in nameSet.
        this.nameSet.add(name);
    }

    /**
     * Writes the body; with writeContent false only the boundaries and part headers are written.
     */
    private void doWriteTo(final OutputStream out, final boolean writeContent) throws IOException {
        byte[] boundaryBytes = this.boundary.getBytes(this.headerCharset);
        for (int i = 0; i < this.partHeaders.size(); i++) {
            // Each part is "--" and the boundary, CRLF, its header lines each ending in CRLF, an
            // empty line, the body, then CRLF.
            out.write(DASHES);
            out.write(boundaryBytes);
            out.write(CRLF);
            for (MinimalField field : this.partHeaders.get(i)) {
                out.write(field.toString().getBytes(this.headerCharset));
                out.write(CRLF);
            }
            out.write(CRLF);
            if (writeContent) {
                this.partBodies.get(i).writeTo(out);
            }
            out.write(CRLF);
        }
        // The closing delimiter adds "--" after the boundary, which marks the end of the whole
        // body.
        out.write(DASHES);
        out.write(boundaryBytes);
        out.write(DASHES);
        out.write(CRLF);
    }

    public void writeTo(final OutputStream outstream) throws IOException {
        if (outstream == null) {
            throw new IllegalArgumentException("Output stream may not be null");
        }
        doWriteTo(outstream, true);
        outstream.flush();
    }

    /**
     * Framing bytes plus every part's length, or -1 if any part's length is unknown.
     */
    public long getContentLength() {
        // Every call reruns the framing dry run, and isRepeatable, isChunked and isStreaming all
        // call this method.
        long total = 0;
        for (ContentBody body : this.partBodies) {
            long len = body.getContentLength();
            if (len < 0) {
                return -1;
            }
            total += len;
        }
        ByteArrayOutputStream framing = new ByteArrayOutputStream();
        try {
            // Writing the framing without bodies into memory counts exactly the bytes writeTo puts
            // around them, so the total matches what is sent.
            doWriteTo(framing, false);
        } catch (IOException e) {
            return -1; // not thrown by a ByteArrayOutputStream
        }
        return total + framing.size();
    }

    public org.apache.http.Header getContentType() {
        return new BasicHeader(HTTP.CONTENT_TYPE, "multipart/form-data; boundary=" + this.boundary);
    }

    public org.apache.http.Header getContentEncoding() {
        return null;
    }

    public boolean isRepeatable() {
        // A body of known length counts as repeatable and is sent unchunked; any part of unknown
        // length makes the entity chunked and streaming instead.
        return getContentLength() >= 0;
    }

    public boolean isChunked() {
        return !isRepeatable();
    }

    public boolean isStreaming() {
        return !isRepeatable();
    }

    /**
     * The whole body, built in memory.
     */
    public InputStream getContent() throws IOException {
        // All parts are buffered into one byte array, so a large file part takes its full size in
        // memory.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doWriteTo(out, true);
        return new ByteArrayInputStream(out.toByteArray());
    }

    public void consumeContent() {
        // Nothing is held open; the parts are written anew on each writeTo.
    }
}
