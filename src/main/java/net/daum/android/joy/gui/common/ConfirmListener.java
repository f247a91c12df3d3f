package net.daum.android.joy.gui.common;

/**
 * Runs before the click handler calls a() on the fragment.
 */
public interface ConfirmListener {

	/** 확인 버튼 클릭 시 호출된다. */
	void onConfirm();
}
