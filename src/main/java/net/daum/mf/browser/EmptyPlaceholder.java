/*
 * Declares a package-private class with no fields or methods.
 */
package net.daum.mf.browser;

class EmptyPlaceHolder {
}
