package net.daum.mf.push.aom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Receives the SKT AOM client's broadcasts and hands them to PushNotiAOMService under a wake lock.
 */
public class PushNotiAOMReceiver extends BroadcastReceiver {

	private static Log log = LogFactory.getLog(PushNotiAOMReceiver.class);

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || intent.getAction() == null) {
			return;
		}

		log.debug("onReceive " + intent.getAction());
		PushNotiAOMService.startWithWakeLock(context, intent);
	}

}
