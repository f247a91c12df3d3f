/*
 * A DefaultHttpClient that keeps connections for reuse only when KeepAliveConnectionReuseStrategy
 * allows it, in place of the default strategy.
 */
package net.daum.mf.uploader.impl.http;

import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.impl.client.DefaultHttpClient;

public class DaumAppHttpClient extends DefaultHttpClient {

  @Override
  protected ConnectionReuseStrategy createConnectionReuseStrategy() {
    return new KeepAliveConnectionReuseStrategy();
  }

}
