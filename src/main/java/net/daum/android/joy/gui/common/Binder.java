package net.daum.android.joy.gui.common;

/** UI root view 를 구성하기 위한 binding 용 interface */
public interface Binder<T> {

	/**
	 * Called on new and recycled views alike, so it must reset all view state.
	 */
	void bind(T t);
}
