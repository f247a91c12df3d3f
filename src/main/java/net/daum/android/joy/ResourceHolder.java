/*
 * Declares an empty final class with no members.
 */
package net.daum.android.joy;

public final class ResourceHolder {
}
