// Shared plumbing for the in-memory stand-in servers of this package (ApiServer, UploadServer, ImageServer).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

final class Http {
  private static final SecureRandom RANDOM = new SecureRandom();

  private Http() {
  }

  /** Listens on 127.0.0.1:port (0 = any free port), every path to h, requests on daemon threads. */
  static HttpServer start(int port, HttpHandler h) throws IOException {
    HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    s.createContext("/", h);
    s.setExecutor(Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "stub-server");
      t.setDaemon(true);
      return t;
    }));
    s.start();
    return s;
  }

  /** A stalled network: while held, pass() waits until it is released. */
  static final class Hold {
    private boolean held;

    synchronized void set(boolean held) {
      this.held = held;
      notifyAll();
    }

    synchronized void pass() throws IOException {
      while (held) {
        try {
          wait();
        } catch (InterruptedException e) {
          throw new InterruptedIOException();
        }
      }
    }
  }

  static String baseUrl(HttpServer s) {
    return "http://127.0.0.1:" + s.getAddress().getPort();
  }

  static byte[] read(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
    return out.toByteArray();
  }

  /** Answers and closes; no body (Content-Length 0) when body is null or empty. */
  static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    if (body == null || body.length == 0 || "HEAD".equals(ex.getRequestMethod())) {
      if (type != null && body != null && body.length > 0) ex.getResponseHeaders().set("Content-Type", type);
      ex.sendResponseHeaders(status, -1);
    } else {
      ex.getResponseHeaders().set("Content-Type", type);
      ex.sendResponseHeaders(status, body.length);
      try (OutputStream out = ex.getResponseBody()) {
        out.write(body);
      }
    }
    ex.close();
  }

  static Map<String, String> query(String raw) {
    Map<String, String> m = new LinkedHashMap<>();
    if (raw == null) return m;
    for (String pair : raw.split("&")) {
      if (pair.isEmpty()) continue;
      int i = pair.indexOf('=');
      m.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
    }
    return m;
  }

  static String decode(String s) {
    try {
      return URLDecoder.decode(s, "UTF-8");
    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
      return s;
    }
  }

  /** Random 32 hex digits, for keys and tokens. */
  static String token() {
    byte[] b = new byte[16];
    RANDOM.nextBytes(b);
    StringBuilder sb = new StringBuilder();
    for (byte x : b) sb.append(String.format("%02x", x));
    return sb.toString();
  }

  /** A six-digit verification code. */
  static String code() {
    return String.valueOf(100000 + RANDOM.nextInt(900000));
  }

  static String xml(Object o) {
    return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  /** The upload answer XML of net.daum.mf.uploader: result/response_code, item/fileinfo and item/urls properties. */
  static String uploadXml(String code, Map<String, ?> fileinfo, Map<String, String> urls) {
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><result><response_code>")
        .append(code).append("</response_code><item><fileinfo>");
    for (Map.Entry<String, ?> e : fileinfo.entrySet())
      sb.append("<property name=\"").append(xml(e.getKey())).append("\">").append(xml(e.getValue())).append("</property>");
    sb.append("</fileinfo><urls>");
    for (Map.Entry<String, String> e : urls.entrySet())
      sb.append("<property name=\"").append(xml(e.getKey())).append("\">").append(xml(e.getValue())).append("</property>");
    return sb.append("</urls></item></result>").toString();
  }
}
