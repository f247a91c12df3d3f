/*
 * Forwards every broadcast that has an action to PushNotiC2DMService, which takes a wake lock and
 * handles it on a worker thread; broadcasts without an action are dropped.
 */
package net.daum.mf.push.c2dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Deprecated
public class PushNotiBroadcastReceiver extends BroadcastReceiver {

	private static Log log = LogFactory
			.getLog(PushNotiBroadcastReceiver.class);

	@Override
	public void onReceive(Context context, Intent intent) {
		log.debug("onReceive " + intent.toString());

		if (intent == null || (intent != null && intent.getAction() == null)) {
			return;
		}

		log.debug(intent.getAction());
		PushNotiC2DMService.runIntentInService(context, intent);
	}

}
