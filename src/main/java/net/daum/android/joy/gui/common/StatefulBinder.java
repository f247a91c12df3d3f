/*
 * Binds a data item into a view together with its selected state.
 */
package net.daum.android.joy.gui.common;

public interface StatefulBinder<T> {

	void bind(T t, boolean selected);
}
