// Stands in for the upload server that net.daum.mf.uploader talks to (files.upload.example hostname.xml, prepare_upload, append, info); keeps files in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes uploads in two steps and keeps them in memory. prepare_upload reads the form fields,
 * multipart or urlencoded, stores an Upload under a random key and answers with its info and
 * append URLs. Each append adds body bytes, capped at the announced filesize; finish runs once
 * that size is reached, or on the first append when no size was given. finish sets the mime type
 * and, when a checksum was sent, compares it with the SHA-1 of the data. Only finished uploads
 * with a matching checksum get an attach URL, while bytes returns the data of any finished upload.
 */
public class UploadServer {
  private static final Pattern FILE = Pattern.compile("/files/([0-9a-f]+)/(append|info)");
  private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

  /** One upload: what prepare_upload announced and the bytes appended so far. */
  static class Upload {
    String key, filename, type, checksum, mimeType;
    long filesize;
    final Map<String, String> params = new LinkedHashMap<>();
    final ByteArrayOutputStream data = new ByteArrayOutputStream();
    boolean done, bad;
  }

  private final Map<String, Upload> files = new ConcurrentHashMap<>();
  private HttpServer http;
  private volatile String imageBase = "http://images.example";
  /** While held, a file's appended bytes and info are answered only once released (Servers.hold). */
  final Http.Hold hold = new Http.Hold();

  public UploadServer start(int port) throws IOException {
    http = Http.start(port, this::handle);
    return this;
  }

  public void stop() {
    http.stop(0);
  }

  public int port() {
    return http.getAddress().getPort();
  }

  /** e.g. http://127.0.0.1:PORT ; the prepare URL is baseUrl() + "/prepare_upload". */
  public String baseUrl() {
    return Http.baseUrl(http);
  }

  /** Base of the image server that serves finished uploads (attach URLs point there). */
  public void setImageBaseUrl(String imageBase) {
    this.imageBase = imageBase;
  }

  /** Bytes of a finished upload, or null. */
  public byte[] bytes(String key) {
    Upload u = files.get(key);
    return u == null || !u.done ? null : u.data.toByteArray();
  }

  public String realname(String key) {
    Upload u = files.get(key);
    return u == null ? null : u.filename;
  }

  public String mimeType(String key) {
    Upload u = files.get(key);
    return u == null ? null : u.mimeType;
  }

  /** The extra form fields (e.g. service params) sent with prepare_upload. */
  public Map<String, String> params(String key) {
    Upload u = files.get(key);
    return u == null ? null : u.params;
  }

  private void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    byte[] body = Http.read(ex.getRequestBody());
    Matcher m = FILE.matcher(path);
    if (path.equals("/hostname.xml")) {
      xml(ex, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><hostname>127.0.0.1:" + port() + "</hostname>");
    } else if (path.equals("/prepare_upload") && "POST".equals(ex.getRequestMethod())) {
      Map<String, String> f = form(ex.getRequestHeaders().getFirst("Content-Type"), body);
      Upload u = new Upload();
      u.key = Http.token();
      u.filename = f.remove("filename");
      u.type = f.remove("type");
      u.checksum = f.remove("checksum");
      String size = f.remove("filesize");
      u.filesize = size == null || size.isEmpty() ? -1 : Long.parseLong(size.trim());
      u.params.putAll(f);
      files.put(u.key, u);
      xml(ex, result(u));
    } else if (m.matches() && files.containsKey(m.group(1))) {
      hold.pass();
      Upload u = files.get(m.group(1));
      synchronized (u) {
        if (m.group(2).equals("append") && "POST".equals(ex.getRequestMethod()) && !u.done) {
          int n = u.filesize < 0 ? body.length : (int) Math.min(body.length, u.filesize - u.data.size());
          u.data.write(body, 0, n);
          if (u.filesize < 0 || u.data.size() >= u.filesize) finish(u, ex.getRequestHeaders().getFirst("Content-Type"));
        }
        xml(ex, result(u));
      }
    } else {
      Http.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }
  }

  private void finish(Upload u, String contentType) {
    u.done = true;
    u.filesize = u.data.size();
    if (contentType != null && !contentType.startsWith("application/octet-stream")) u.mimeType = contentType;
    else u.mimeType = u.filename == null ? null : URLConnection.guessContentTypeFromName(u.filename);
    if (u.mimeType == null) u.mimeType = "application/octet-stream";
    if (u.checksum != null && !u.checksum.equals("none") && !u.checksum.isEmpty()) {
      try {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA1").digest(u.data.toByteArray())) sb.append(String.format("%02x", b));
        u.bad = !sb.toString().equalsIgnoreCase(u.checksum);
      } catch (Exception e) {
        u.bad = true;
      }
    }
  }

  private String result(Upload u) {
    Map<String, Object> info = new LinkedHashMap<>();
    info.put("key", u.key);
    info.put("realname", u.filename);
    info.put("filesize", u.filesize);
    info.put("uploadsize", u.data.size());
    if (u.done) info.put("mimetype", u.mimeType);
    Map<String, String> urls = new LinkedHashMap<>();
    urls.put("info", baseUrl() + "/files/" + u.key + "/info");
    urls.put("append", baseUrl() + "/files/" + u.key + "/append");
    if (u.done && !u.bad) urls.put("attach", imageBase + "/joy/image/U01/joy/" + u.key);
    return Http.uploadXml(u.bad ? "500" : "200", info, urls);
  }

  private static void xml(HttpExchange ex, String s) throws IOException {
    Http.send(ex, 200, "text/xml; charset=UTF-8", s.getBytes(StandardCharsets.UTF_8));
  }

  /** multipart/form-data (text parts) or urlencoded form fields. */
  private static Map<String, String> form(String contentType, byte[] body) {
    Map<String, String> m = new LinkedHashMap<>();
    int b = contentType == null ? -1 : contentType.indexOf("boundary=");
    if (b < 0) {
      m.putAll(Http.query(new String(body, StandardCharsets.UTF_8)));
      return m;
    }
    String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
    String all = new String(body, StandardCharsets.ISO_8859_1);
    for (String part : all.split(Pattern.quote(boundary))) {
      int h = part.indexOf("\r\n\r\n");
      if (h < 0) continue;
      Matcher nm = NAME.matcher(part.substring(0, h));
      if (!nm.find()) continue;
      String v = part.substring(h + 4);
      if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
      m.put(nm.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
    }
    return m;
  }
}
