/*
 * Sign-out callback passed from refreshGooglePlusSession: when invoked, it calls d on the
 * activity's googlePlusClient and shows a short toast.
 */
package net.daum.android.joy.gui.register;

import net.daum.android.joy.utils.ToastUtils;

class GooglePlusSignOutCallback implements com.google.android.gms.plus.d {
	final SignUpSelectActivity activity;

	GooglePlusSignOutCallback(SignUpSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.google.android.gms.common.a_2 connectionResult) {
		activity.googlePlusClient.d();
		ToastUtils.showToast(activity, "로그아웃됨");
	}
}
