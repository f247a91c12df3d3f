/*
 * Decides whether an HTTP connection may be reused after a response, and requires the response to
 * ask for reuse explicitly. It refuses closed connections and bodies that need the connection
 * closed to mark their end. It then scans the Connection tokens, or Proxy-Connection when there is
 * no Connection header. A close token refuses reuse, a keep-alive token allows it, and anything
 * else refuses it, so an HTTP/1.1 response without a keep-alive token is not reused.
 */
package net.daum.mf.uploader.impl.http;

import org.apache.http.HeaderIterator;
import org.apache.http.HttpConnection;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.ParseException;
import org.apache.http.ProtocolVersion;
import org.apache.http.TokenIterator;
import org.apache.http.impl.DefaultConnectionReuseStrategy;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

class KeepAliveConnectionReuseStrategy extends DefaultConnectionReuseStrategy {

  public boolean keepAlive(final HttpResponse response, final HttpContext context) {
    if (response == null) {
      throw new IllegalArgumentException("HTTP response may not be null.");
    }
    if (context == null) {
      throw new IllegalArgumentException("HTTP context may not be null.");
    }
    HttpConnection conn = (HttpConnection) context.getAttribute(ExecutionContext.HTTP_CONNECTION);
    if (conn != null && !conn.isOpen()) {
      return false;
    }
    HttpEntity entity = response.getEntity();
    ProtocolVersion ver = response.getStatusLine().getProtocolVersion();
    // Only chunked encoding under HTTP/1.1 can end a body of unknown length. For example, length
    // -1 with HTTP/1.0 returns false, because the body ends only when the connection closes.
    if (entity != null && entity.getContentLength() < 0 && (!entity.isChunked() || ver.lessEquals(HttpVersion.HTTP_1_0))) {
      return false;
    }
    HeaderIterator hit = response.headerIterator(HTTP.CONN_DIRECTIVE);
    if (!hit.hasNext()) {
      hit = response.headerIterator("Proxy-Connection");
    }
    if (hit.hasNext()) {
      try {
        TokenIterator ti = createTokenIterator(hit);
        boolean keepalive = false;
        while (ti.hasNext()) {
          final String token = ti.nextToken();
          // A close token returns false at once, even if keep-alive appeared earlier.
          if (HTTP.CONN_CLOSE.equalsIgnoreCase(token)) {
            return false;
          } else if (HTTP.CONN_KEEP_ALIVE.equalsIgnoreCase(token)) {
            keepalive = true;
          }
        }
        if (keepalive) {
          return true;
        }
      } catch (ParseException px) {
        // Malformed header tokens count as a refusal to reuse.
        return false;
      }
    }
    return false;
  }

}
