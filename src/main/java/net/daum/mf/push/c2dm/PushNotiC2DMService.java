/*
 * Handles C2DM registration and message intents on an IntentService worker thread. It reports
 * results through PushLibraryManager's callbacks and stores a new registration id as the GCM
 * device token. runIntentInService takes a shared partial wake lock and starts the service, and
 * onHandleIntent releases it in finally, so each started intent gives back one hold whether it is
 * handled or ignored.
 */
package net.daum.mf.push.c2dm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import net.daum.mf.push.PushNotiException;
import net.daum.mf.push.impl.PushLibraryManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Deprecated
public class PushNotiC2DMService extends IntentService {

	private static Log log = LogFactory.getLog(PushNotiC2DMService.class);
	private static PowerManager.WakeLock wakeLock;

	/**
	 * Public so the broadcast receiver can call it. The intent keeps its action and extras but is
	 * redirected to this class.
	 */
	public static void runIntentInService(Context context, Intent intent) {
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
					"C2DM_LIB");
		}
		wakeLock.acquire();
		intent.setClass(context, PushNotiC2DMService.class);
		context.startService(intent);
	}

	public PushNotiC2DMService() {
		super("PushLibrary C2DM");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		
		if (intent != null) {
			log.debug("onHandleIntent(" + intent.getAction() + ")");
		}
        try {
            // The early return stays inside try, so the wake lock is still released.
            if (intent == null || (intent != null && intent.getAction() == null)) {
                return;
            }

            Context context = getApplicationContext();
            String action = intent.getAction();
            // Actions other than REGISTRATION and RECEIVE fall through and are ignored.
            if (action.equals("com.google.android.c2dm.intent.REGISTRATION")) {

                handleRegistration(context, intent);
            } else if (action.equals("com.google.android.c2dm.intent.RECEIVE")) {
                handleMessage(context, intent);
            }
        } catch (PushNotiException e) {
            log.error(null, e);
        } finally {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }


	/**
	 * Error takes precedence over unregistered, and unregistered over the id. So an intent with
	 * both an error and an id reports failure and stores nothing, and an unregistered reply only
	 * logs and leaves the stored GCM token in place.
	 */
	private void handleRegistration(Context context, Intent intent) throws PushNotiException {

		String deviceToken = intent.getStringExtra("registration_id");
		String error = intent.getStringExtra("error");
		String unregisterd = intent.getStringExtra("unregistered");

		if (error != null) {
			log.error("handleRegistration : " + error);
			PushLibraryManager.getInstance().getCallbacks()
					.onErrorRegisterForPushNoti(context, "c2dm", error);

		} else if (unregisterd != null) {
			log.info("unregistered");
		} else if (deviceToken == null) {
			PushLibraryManager.getInstance().getCallbacks()
					.onErrorRegisterForPushNoti(context, "c2dm", "received deviceToken is null");
		} else {
			PushLibraryManager.getInstance().setGCMDeviceToken(this,
					deviceToken);
			log.debug(deviceToken);
			PushLibraryManager.getInstance().getCallbacks()
					.onSuccessRegisterForPushNoti(context, "c2dm", deviceToken);
		}
	}

	private void handleMessage(Context context, Intent intent) throws PushNotiException {

		if (intent != null && intent.getExtras() != null) {
			// Only the "message" string extra is forwarded; a missing key passes null to the
			// callback.
			String message = intent.getExtras().getString("message");
			log.debug(message);
			PushLibraryManager.getInstance().getCallbacks()
					.onRecivePushNotiMessage(context, "c2dm", message);
		}

	}

}
