/*
 * Extends b and overrides a to return the fully qualified class name of GCMIntentService.
 */
package net.daum.mf.push.gcm;

import android.content.Context;

import com.google.android.a.b;

public class DaumGCMBroadcastReceiver extends b {

	@Override
	protected String a(Context context) {
		return GCMIntentService.class.getName();
	}

}
