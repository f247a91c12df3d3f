// Stands in for the Tiara tracking servers (track.tiara.*, click.tiara.*, tiara.*): keeps every tracking request it is sent and answers 200 with a RUID cookie.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TiaraServer {

  /** One tracking request: the tracker's host and path (e.g. track.tiara.portal.example/queen/footsteps), its query and cookies. */
  public static class Track {
    public final String path, cookie;
    public final Map<String, String> query;

    Track(String path, Map<String, String> query, String cookie) {
      this.path = path;
      this.query = query;
      this.cookie = cookie;
    }
  }

  private final List<Track> tracks = new ArrayList<>();
  private HttpServer http;

  public TiaraServer start(int port) throws IOException {
    http = Http.start(port, this::handle);
    return this;
  }

  public void stop() {
    http.stop(0);
  }

  /** The base the app's tracking URLs are moved onto (setting joy.tiara.url): http://127.0.0.1:PORT */
  public String baseUrl() {
    return Http.baseUrl(http);
  }

  public synchronized List<Track> tracks() {
    return new ArrayList<>(tracks);
  }

  private void handle(HttpExchange ex) throws IOException {
    Http.read(ex.getRequestBody());
    synchronized (this) {
      tracks.add(new Track(ex.getRequestURI().getPath().substring(1), Http.query(ex.getRequestURI().getRawQuery()),
          ex.getRequestHeaders().getFirst("Cookie")));
    }
    ex.getResponseHeaders().add("Set-Cookie", "RUID=" + Http.token() + "; Path=/");
    Http.send(ex, 200, "image/gif", null);
  }
}
