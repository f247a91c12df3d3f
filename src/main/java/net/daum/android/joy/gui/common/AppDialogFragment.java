/*
 * Base dialog fragment that closes on an outside touch when cancelable, reports its screen name to
 * JoyBaseApplication.trackScreen while resumed, and hands the host activity's name back on pause.
 * Its show() and dismiss() do nothing in states where they would act twice or fail.
 */
package net.daum.android.joy.gui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;

public class AppDialogFragment extends DialogFragment {


	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = super.onCreateDialog(savedInstanceState);

		if(this.isCancelable()) {
			/* dialog 외곽 영역 touch 시 dialog 를 닫도록 설정한다. */
			dialog.setCanceledOnTouchOutside(true);
		}

		return dialog;
	}

	@Override
	public void onResume() {
		super.onResume();
		JoyBaseApplication.trackScreen(getScreenName());
	}

	protected String getScreenName() {
		// Removes every occurrence of the returned package name from the full class name. With
		// net.daum.android.joy, net.daum.android.joy.gui.common.AppDialogFragment becomes
		// .gui.common.AppDialogFragment.
		String simpleName = this.getClass().getName().replace(JoyApplication_.initPushLibrary().getPackageName(), "");
		return simpleName;
	}

	@Override
	public void onPause() {
		super.onPause();
		FragmentActivity activity = this.getActivity();
		if(activity instanceof JoyFragmentBaseActivity) {
			JoyBaseApplication.trackScreen(((JoyFragmentBaseActivity) activity).getScreenName());
		}
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// If a fragment under the same tag is already resumed, the call returns and no second copy
		// is stacked. A null tag skips this check.
		if(tag != null) {
			Fragment existsFragment = manager.findFragmentByTag(tag);
			if(existsFragment != null) {
				if(existsFragment.isResumed()) {
					return;
				}
			}
		}

		/*
		 * show() 도중 발생하는 IllegalStateException 은 무시하고 진행한다.
		 */
		try {
			super.show(manager, tag);
		} catch (IllegalStateException e) {
			// 무시한다.
		}
	}

	@Override
	public void dismiss() {
		// Calls made while this fragment is not resumed, such as after onPause, do nothing.
		if(this.isResumed()) {
			super.dismiss();
		}
	}
}
