// Stands in for the image server (images.example): serves what UploadServer stored, by key, under /joy/image|original|<thumb>/U01/joy/{key}, plus /info/ realname XML, and the default profile image (DEFAULT_PROFILE_KEY).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageServer {
  private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
  private final UploadServer store;
  private HttpServer http;
  /** While held, every request is answered only once released (Servers.hold). */
  final Http.Hold hold = new Http.Hold();
  /** Key of the default profile image (a grey 8x8 PNG) that ApiServer hands out for users without a photo. */
  public static final String DEFAULT_PROFILE_KEY = "default_profile.png";
  private static final byte[] DEFAULT_PROFILE = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mPYgAMwDC0JAJPFhAEUqQ1IAAAAAElFTkSuQmCC");

  public ImageServer(UploadServer store) {
    this.store = store;
  }

  public ImageServer start(int port) throws IOException {
    http = Http.start(port, this::handle);
    return this;
  }

  public void stop() {
    http.stop(0);
  }

  public int port() {
    return http.getAddress().getPort();
  }

  /** e.g. http://127.0.0.1:PORT ; images are at baseUrl() + "/joy/image/U01/joy/" + key. */
  public String baseUrl() {
    return Http.baseUrl(http);
  }

  public String imageUrl(String key) {
    return baseUrl() + "/joy/image/U01/joy/" + key;
  }

  public String originalUrl(String key) {
    return baseUrl() + "/joy/original/U01/joy/" + key;
  }

  private byte[] bytes(String key) {
    return DEFAULT_PROFILE_KEY.equals(key) ? DEFAULT_PROFILE : store.bytes(key);
  }

  private String mimeType(String key) {
    return DEFAULT_PROFILE_KEY.equals(key) ? "image/png" : store.mimeType(key);
  }

  private static String last(String path) {
    return path.substring(path.lastIndexOf('/') + 1);
  }

  private void handle(HttpExchange ex) throws IOException {
    hold.pass();
    String path = ex.getRequestURI().getPath();
    // The key is the last path segment (any size/kind segment before it is accepted, thumbnails get the
    // original bytes); a query value that is itself a URL to a key is accepted too.
    String key = last(path);
    for (String v : Http.query(ex.getRequestURI().getRawQuery()).values())
      if (bytes(key) == null) key = last(v.replaceAll("[?#].*", ""));
    byte[] data = bytes(key);
    if (data == null) {
      Http.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    } else if (path.contains("/info/")) {
      Map<String, Object> info = new LinkedHashMap<>();
      info.put("realname", store.realname(key));
      info.put("filesize", data.length);
      info.put("mimetype", mimeType(key));
      Map<String, String> urls = new LinkedHashMap<>();
      urls.put("image", imageUrl(key));
      urls.put("original", originalUrl(key));
      Http.send(ex, 200, "text/xml; charset=UTF-8", Http.uploadXml("200", info, urls).getBytes(StandardCharsets.UTF_8));
    } else {
      ex.getResponseHeaders().set("Accept-Ranges", "bytes");
      String range = ex.getRequestHeaders().getFirst("Range");
      Matcher m = range == null ? null : RANGE.matcher(range.trim());
      if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
        int from = m.group(1).isEmpty() ? Math.max(0, data.length - Integer.parseInt(m.group(2))) : Integer.parseInt(m.group(1));
        int to = m.group(1).isEmpty() || m.group(2).isEmpty() ? data.length - 1 : Math.min(data.length - 1, Integer.parseInt(m.group(2)));
        if (from > to) {
          ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
          Http.send(ex, 416, "text/plain", null);
          return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        Http.send(ex, 206, mimeType(key), Arrays.copyOfRange(data, from, to + 1));
      } else {
        Http.send(ex, 200, mimeType(key), data);
      }
    }
  }
}
