/*
 * Extends a_2 with overrides that pass GCM events to the callback held by PushLibraryManager, each
 * tagged with the GCM service type. Any callback lookup can throw PushNotiException when no
 * callback is set. Every override catches and logs that exception, so a missing callback never
 * escapes these methods.
 */
package net.daum.mf.push.gcm;

import android.content.Context;
import android.content.Intent;

import com.google.android.a.a_2;

import net.daum.mf.push.PushNotiException;
import net.daum.mf.push.impl.PushLibraryKey;
import net.daum.mf.push.impl.PushLibraryManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GCMIntentService extends a_2 {
	
	private static final Log log = LogFactory.getLog(GCMIntentService.class);

	@Override
	protected String[] a(Context context) {
		// Returns a one-element array holding the sender id stored in preferences. If no sender
		// was saved, that single element is null.
		return new String[]{ PushLibraryManager.getInstance().getGCMSender(context) };
	}

	@Override
	protected boolean a(Context context, String errorId) {
		// Delegates to b so both error paths report to the callback the same way. The result is
		// always false.
		b(context, errorId);
		return false;
	}
	
	@Override
	protected void b(Context context, String errorId) {
		log.debug("onError : " + errorId);
		try {
			PushLibraryManager.getInstance().getCallbacks().onErrorRegisterForPushNoti(context, PushLibraryKey.GCM.SERVICE_TYPE, errorId);
		} catch (PushNotiException e) {
			log.error(null, e);
		}
	}
	
	@Override
	protected void a(Context context, Intent intent) {
		
		log.debug("onMessage " + intent);
		log.debug("onMessage " + intent.getExtras());

		// The payload is the string extra under "message". It is null when that extra is absent
		// and is passed on unchanged.
		String pushNotiString = intent.getExtras().getString("message");
		
		try {
			PushLibraryManager.getInstance().getCallbacks().onRecivePushNotiMessage(context, PushLibraryKey.GCM.SERVICE_TYPE, pushNotiString);
		} catch (PushNotiException e) {
			log.error(null, e);
		}
	}

	@Override
	protected void c(Context context, String registrationId) {
		
		log.debug("onRegistered " + registrationId);
		
		// The token is saved before the callback runs, so it stays stored even if getCallbacks
		// throws.
		try {
			//save gcm device token to preference.
			PushLibraryManager.getInstance().setGCMDeviceToken(this, registrationId);

			PushLibraryManager.getInstance().getCallbacks().onSuccessRegisterForPushNoti(context, PushLibraryKey.GCM.SERVICE_TYPE, registrationId);
		} catch (PushNotiException e) {
			log.error(null, e);
		}
	}

	@Override
	protected void d(Context context, String registrationId) {
		log.debug("onUnregistered " + registrationId);
	}
}
