/*
 * Callbacks registered in both listener slots of the activity's googlePlusClient in
 * SignUpSelectActivity.onCreate; they read and set the activity's login flags.
 */
package net.daum.android.joy.gui.register;

import android.os.Bundle;

class GooglePlusConnectionCallbacks implements com.google.android.gms.common.c, com.google.android.gms.common.d {
	final SignUpSelectActivity activity;

	GooglePlusConnectionCallbacks(SignUpSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(Bundle bundle) {
		// The first call with no login pending runs c, g and d on the client once; every later
		// call, and any call while a login is pending, continues the login.
		if (!activity.googleConnectedOnce && !activity.googlePlusLoginPending) {
			activity.googleConnectedOnce = true;
			activity.googlePlusClient.c();
			activity.googlePlusClient.g();
			activity.googlePlusClient.d();
		}
		else {
			activity.continueGooglePlusLogin();
		}
	}

	@Override
	public void a() {
	}

	@Override
	public void a(com.google.android.gms.common.a_2 connectionResult) {
		// Results arriving while connecting are dropped; a stored result restarts a pending login.
		if (!activity.connecting) {
			activity.connectionResult = connectionResult;
			if (activity.googlePlusLoginPending) {
				activity.startGooglePlusLogin();
			}
		}
	}
}
