// Stands in for the crash-report server (crashreport.example/put/{service}): keeps every report posted to it and answers 200.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReportServer {

  /** One crash report: the service named in the path and the posted form fields. */
  public static class Report {
    public final String service;
    public final Map<String, String> fields;

    Report(String service, Map<String, String> fields) {
      this.service = service;
      this.fields = fields;
    }
  }

  private final List<Report> reports = new ArrayList<>();
  private HttpServer http;

  public ReportServer start(int port) throws IOException {
    http = Http.start(port, this::handle);
    return this;
  }

  public void stop() {
    http.stop(0);
  }

  /** The base the app's report URL is built on (setting joy.report.url): http://127.0.0.1:PORT */
  public String baseUrl() {
    return Http.baseUrl(http);
  }

  public synchronized List<Report> reports() {
    return new ArrayList<>(reports);
  }

  private void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    String body = new String(Http.read(ex.getRequestBody()), StandardCharsets.UTF_8);
    if (!"POST".equals(ex.getRequestMethod()) || !path.startsWith("/put/") || path.length() <= 5) {
      Http.send(ex, 404, null, null);
      return;
    }
    synchronized (this) {
      reports.add(new Report(path.substring(5), Http.query(body)));
    }
    Http.send(ex, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
  }
}
