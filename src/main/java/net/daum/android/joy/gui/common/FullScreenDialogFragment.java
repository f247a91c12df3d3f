package net.daum.android.joy.gui.common;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.daum.android.joy.R;

/**
 * Full Screen 으로 노출되는 DialogFragment.
 * 
 * {@link #getBodyLayoutResId()} 을 정의하여 body 영역을 구성한다.
 *
 */
public abstract class FullScreenDialogFragment extends AppDialogFragment {

	public FullScreenDialogFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate so the style is in place before onCreateDialog builds the dialog.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog);
		
	}
	
	/** dialog window 의 animation 을 설정한다. */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Window animations need the dialog's window, which exists only after the dialog has been
		// created.
		this.getDialog().getWindow().setWindowAnimations(R.style.MenuDialogAnimation);
	}
	
	/**
	 * body layout 을 설정하기 위해 정의를 구현한다.
	 * @return body layout 정의 resource id
	 */
	protected abstract int getBodyLayoutResId();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		ViewGroup fullScreenDialog = (ViewGroup) inflater.inflate(R.layout.full_screen_dialog_fragment, container, false);
		ViewGroup bodyLayout = (ViewGroup) fullScreenDialog.findViewById(R.id.bodyFrameLayout);
		// Passing bodyLayout as root attaches the body as its child, inside the full screen frame.
		inflater.inflate(getBodyLayoutResId(), bodyLayout);
		
		return fullScreenDialog;
	}
		
	/** cancelable 일 경우 dismiss 한다. */
	public void dismissIfCancelable() {
		// The dismiss() override in AppDialogFragment forwards only while this fragment is resumed.
		if(this.isCancelable()) {
			this.dismiss();
		}
	}
}
