package net.daum.android.joy.gui.common;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import net.daum.android.joy.R;

/**
 * dismiss, cancel 시 알림을 받기 위한 리스너를 가지는 DialogFragment.
 */
public class ButtonDialogFragment extends AppDialogFragment {

	/** 다이얼로그가 dismiss 되었을 때를 위한 리스너 변수 */
	private DialogDismissListener dismissListener;

	/** 다이얼로그가 cancel 되었을 때를 위한 리스너 */
	private DialogCancelListener cancelListener;

	/**
	 * Style is set in the constructor because setStyle must run before the dialog is created.
	 */
	public ButtonDialogFragment() {
		super();
		setStyle(DialogFragment.STYLE_NO_TITLE,
				R.style.TransparentDialogFragment);
	}

	/** dismiss 리스너를 설정한다. */
	public void setDismissListener(DialogDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	/** cancel 리스너를 설정한다. */
	public void setCancelListener(DialogCancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Runs after the framework's own cancel handling; a null listener is skipped.
		notifyCancel();
	}

	/**
	 * Protected so the cancel button handler can report the same event to the
	 * DialogCancelListener.
	 */
	protected void notifyCancel() {
		if (this.cancelListener != null) {
			this.cancelListener.onDialogCanceled(this);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		if (this.dismissListener != null) {
			this.dismissListener.onDialogDismissed(this);
		}
	}
}
