package net.daum.android.joy.gui.common;

/**
 * Called from the cancel button before the DialogCancelListener is notified.
 */
public interface CancelListener {

	/** 취소 버튼 클릭 시 호출된다. */
	void onCancel();
}
