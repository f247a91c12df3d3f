/*
 * Implemented by objects that report whether they are currently enabled.
 */
package net.daum.android.joy.gui.view;

public interface Toggleable {

	boolean isEnabled();
}
