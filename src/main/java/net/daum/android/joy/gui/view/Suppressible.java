/*
 * Implemented by objects that report whether they are currently suppressed.
 */
package net.daum.android.joy.gui.view;

public interface Suppressible {
	boolean isSuppressed();
}
