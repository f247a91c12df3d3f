/*
 * Declares an empty package-private class that holds no state or behavior.
 */
package net.daum.mf.tiara;

class EmptyTiaraPlaceholder {
}
