/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package net.daum.android.joy.gui.multimedia.mediastore;

class MediaStoreStub {
}
