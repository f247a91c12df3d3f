// Stands in for the portal login servers that net.daum.mf.login talks to (auth.example createauthtoken/deleteauthtoken, logins.daum.net authtoken/logout): a plain sign-in by id and password, answered in the JSON the login actors parse.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Signs accounts in using maps kept in memory. createauthtoken checks the id and pw form fields
 * against the passwords given to addAccount and issues a random auth token. authtoken trades a
 * matching id and token for an LSID session cookie, and deleteauthtoken drops the token. logout
 * removes every session named in the Cookie header and expires the cookie. shared starts one
 * server and stores its base URL in the joy.login.url property.
 */
public class LoginServer {
  private static LoginServer shared;

  private final Map<String, String> passwords = new ConcurrentHashMap<>();
  private final Map<String, String> tokens = new ConcurrentHashMap<>(); // auth token -> id
  private final Map<String, String> sessions = new ConcurrentHashMap<>(); // session cookie -> id
  private HttpServer http;

  /** One server for the JVM, started on first use and named by the setting joy.login.url. */
  public static synchronized LoginServer shared() throws IOException {
    if (shared == null) {
      shared = new LoginServer().start(0);
      System.setProperty("joy.login.url", shared.baseUrl());
    }
    return shared;
  }

  public LoginServer start(int port) throws IOException {
    http = Http.start(port, this::handle);
    return this;
  }

  public void stop() {
    http.stop(0);
  }

  public String baseUrl() {
    return Http.baseUrl(http);
  }

  public void addAccount(String id, String password) {
    passwords.put(id, password);
  }

  /** Whether the id holds a live auth token. */
  public boolean hasToken(String id) {
    return tokens.containsValue(id);
  }

  /** Whether a login session is open for the id. */
  public boolean isLoggedIn(String id) {
    return sessions.containsValue(id);
  }

  private void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    Map<String, String> f = Http.query(new String(Http.read(ex.getRequestBody()), StandardCharsets.UTF_8));
    String id = f.get("id");
    String result;
    if (path.equals("/accounts/createauthtoken.do")) {
      String pw = f.get("pw");
      if (id == null || pw == null || !pw.equals(passwords.get(id))) {
        result = json("405 PASSWORD MISMATCH", null, null);
      } else {
        String token = Http.token();
        tokens.put(token, id);
        result = json("200 OK", id, token);
      }
    } else if (path.equals("/accounts/authtoken.do")) {
      String token = f.get("authtoken");
      if (id == null || token == null || !id.equals(tokens.get(token))) {
        result = json("405 BAD TOKEN", null, null);
      } else {
        String session = Http.token();
        sessions.put(session, id);
        ex.getResponseHeaders().add("Set-Cookie", "LSID=" + session + "; Path=/");
        result = json("200 OK", id, token);
      }
    } else if (path.equals("/accounts/deleteauthtoken.do")) {
      String token = f.get("authtoken");
      if (id == null || token == null || !id.equals(tokens.get(token))) {
        result = json("405 BAD TOKEN", null, null);
      } else {
        tokens.remove(token);
        result = json("200 OK", id, null);
      }
    } else if (path.equals("/accounts/logout.do")) {
      String cookie = ex.getRequestHeaders().getFirst("Cookie");
      if (cookie != null) {
        for (String c : cookie.split(";\\s*")) {
          if (c.startsWith("LSID=")) sessions.remove(c.substring(5));
        }
      }
      ex.getResponseHeaders().add("Set-Cookie", "LSID=; Path=/; Max-Age=0");
      result = "";
    } else {
      Http.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
      return;
    }
    Http.send(ex, 200, "application/json; charset=UTF-8", result.getBytes(StandardCharsets.UTF_8));
  }

  private static String json(String result, String id, String token) {
    StringBuilder sb = new StringBuilder("{\"result\":\"").append(result).append('"');
    if (id != null) sb.append(",\"daumid\":\"").append(id).append('"');
    if (token != null) sb.append(",\"authToken\":\"").append(token).append('"');
    return sb.append('}').toString();
  }
}
