/*
 * A package-private class with no fields and nothing beyond a no-argument constructor.
 */
package net.daum.mf.uploader.impl.http;

class EmptyHolder {
  EmptyHolder() {
  }
}
