/*
 * Handles intents from the AOM client on an IntentService worker thread and turns them into token
 * updates, app callbacks and follow-up requests through PushNotiAOMManager. startWithWakeLock
 * takes a shared partial wake lock before starting the service, and onHandleIntent releases it in
 * finally whatever arrives. Availability replies form a chain: SERVICE_AVAILABILITY status 1 leads
 * to checkStatusOfMyPush, then STATUS_OF_MY_PUSH status 1 or missing leads to
 * checkStatusOfService. STATUS_OF_SERVICE status 1 with no stored token leads to register, whose
 * REGISTRATION reply stores the token. Any other status clears the token.
 */
package net.daum.mf.push.aom;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Base64;

import net.daum.mf.push.PushNotiException;
import net.daum.mf.push.impl.PushLibraryManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.util.EncodingUtils;

public class PushNotiAOMService extends IntentService {

	private static Log log = LogFactory.getLog(PushNotiAOMService.class);
	/**
	 * One lock is shared by every delivery. Android wake locks count references by default, so
	 * each acquire in startWithWakeLock is matched by one release in onHandleIntent.
	 */
	private static PowerManager.WakeLock wakeLock;

	/**
	 * Acquires before startService so the device stays awake until the queued intent is handled.
	 * The intent is retargeted to this class and keeps its action and extras.
	 */
	static void startWithWakeLock(Context context, Intent intent) {
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
					"AOM_LIB");
		}
		wakeLock.acquire();
		intent.setClass(context, PushNotiAOMService.class);
		context.startService(intent);
	}

	public PushNotiAOMService() {
		super("PushLibraryAOM");
	}

	@Override
	public final void onHandleIntent(Intent intent) {

		if (intent != null) {
			log.debug("onHandleIntent(" + intent.getAction() + ")");
		}

        try {

            // Returning here still runs the finally block, so the lock taken for a null or
            // action-less intent is released too.
            if (intent == null || (intent != null && intent.getAction() == null)) {
                return;
            }

            Context context = getApplicationContext();

        	if (intent.getAction().equals(
        			"com.skt.aom.intent.receive.REGISTRATION")) {
        		handleRegistration2(context, intent);
        	} else if (intent.getAction().equals(
        			"com.skt.aom.intent.receive.RE_REGISTRATION")) {
        		handleReRegistration(context, intent);
        	} else if (intent.getAction().equals(
        			"com.skt.aom.intent.receive.MESSAGE")) {
        		handleMessage(context, intent);
            } else if (intent.getAction().equals("com.skt.aom.intent.receive.SERVICE_AVAILABLE")) {
                handleServiceAvailable2(context, intent);
            } else if (intent.getAction().equals("com.skt.aom.intent.receive.SERVICE_UNAVAILABLE")) {
                handleServiceUnavailable(context, intent);
            } else if (intent.getAction().equals("com.skt.aom.intent.receive.SERVICE_AVAILABILITY")) {
                handleServiceAvailability2(context, intent);
                
            } else if (intent.getAction().equals(
                    "com.skt.aom.intent.receive.STATUS_OF_SERVICE")) {
                handleStatusOfService2(context, intent);
                
            } else if (intent.getAction().equals(
                    "com.skt.aom.intent.receive.STATUS_OF_MY_PUSH")) {
                handleStatusOfMyPush2(context, intent);
                
            } else if (intent.getAction().equals(
                    Intent.ACTION_PACKAGE_ADDED)) {
                // re-checkServiceAvailability
                PushNotiAOMManager.getInstance().checkServiceAvailability(
                        context);
                
            } else if (intent.getAction().equals(
                    Intent.ACTION_PACKAGE_REMOVED)) {
                // all unregistered
                if (PushNotiAOMManager.getInstance().isAOMClientInstalled(context) == false) {
                    // Clears the token only when no service answers the REGISTER action anymore;
                    // removing some other package leaves it in place.
                    handleUnregistered();
                }
             
            } else {
				// ignore..
			}
        } catch (PushNotiException PushNoti) {
            // Only PushNotiException is caught; other runtime exceptions propagate, though finally
            // still releases the lock.
            log.error(null, PushNoti);
        } finally {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
	}

	private void handleUnregistered() {
		PushNotiAOMManager.getInstance().clearToken(this);
		log.info("unregistered");
	}

	/**
	 * Outcome order is unregister, then error, then a missing token. For example, an intent
	 * carrying both an error and a token clears the stored token and stores nothing. The error
	 * branch only logs, while a null token reports onErrorRegisterForPushNoti.
	 */
	private void handleRegistration2(Context context, Intent intent) throws PushNotiException {
		
		byte[] token = intent.getByteArrayExtra("token");
		String unregister = intent.getStringExtra("unregister");
		String error = intent.getStringExtra("error");
		
		String deviceToken = null;
		
        if (token != null) {
            try {
                // Base64.DEFAULT ends its output with a newline, which trim removes. If encoding
                // throws, deviceToken stays null and the null-token branch reports the error.
                deviceToken = Base64.encodeToString(token, Base64.DEFAULT).trim();
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        }
		
		
		log.debug("handleRegistration() : error["+error+"] ,unregister["+unregister+"] ,token["+deviceToken+"]");
		
		if (unregister != null) {
			handleUnregistered();
		}

		else if (error != null) {
			PushNotiAOMManager.getInstance().clearToken(this);
            log.warn("handleRegistration() : error[" + error + "]");
        }
		 
		 
		else if (deviceToken == null) {
			PushLibraryManager.getInstance().getCallbacks()
					.onErrorRegisterForPushNoti(context, "aom", "received deviceToken is null");
		}
		
		else {
			log.debug("handleRegistration() : token size = " + deviceToken.length());		
			// Stored before the success callback, so the callback can already read the new token.
			PushLibraryManager.getInstance().setAOMDeviceToken(this, deviceToken);
			PushLibraryManager.getInstance().getCallbacks()
					.onSuccessRegisterForPushNoti(context, "aom", deviceToken);
		}
	}

	private void handleReRegistration(Context context, Intent intent) {

		PushNotiAOMManager.getInstance().register(this);
	}

	private void handleMessage(Context context, Intent intent) throws PushNotiException {

		if (intent == null || intent != null && intent.getExtras() == null) {
			return;
		}
		
		
        // Missing extras fall back to Bundle defaults: needAck false, transactionId 0 and message
        // null, which leaves dataStr null for the callback.
        char type = intent.getExtras().getChar("type");
        byte[] message = intent.getExtras().getByteArray("message");
        boolean needAck = intent.getExtras().getBoolean("needAck");
        int transactionId = intent.getExtras().getInt("transactionId");
        String dataStr = null;
        if (message != null) {
            dataStr = EncodingUtils.getString(message, "UTF-8");
        }
		log.debug("type["+type+"] message["+dataStr+"] needAck["+needAck+"] transactionId["+transactionId+"]");
        
        // The ack goes out before the app callback, so it is sent even if the callback throws.
        if (needAck == true) {
            PushNotiAOMManager.getInstance().sendAck(this, transactionId);
        }
		
		PushLibraryManager.getInstance().getCallbacks()
				.onRecivePushNotiMessage(context, "aom", dataStr);
	}

	private void handleServiceAvailable2(Context context, Intent intent) {
		if (intent == null || intent != null && intent.getExtras() == null) {
			return;
		}
		
		String reason = intent.getStringExtra("reason");
		log.debug("handleServiceAvailable() : " + reason);
		
		PushNotiAOMManager.getInstance().checkServiceAvailability(context);
	}

	private void handleServiceUnavailable(Context context, Intent intent) {
		if (intent == null || intent != null && intent.getExtras() == null) {
			return;
		}
		
		String reason = intent.getStringExtra("reason");
		log.debug("handleServiceUnAvailable() : " + reason);
		
		// The reason is only logged; any SERVICE_UNAVAILABLE notice drops the stored token.
		PushNotiAOMManager.getInstance().clearToken(this);
	}
	

    private void handleServiceAvailability2(Context context, Intent intent) {
        if (intent == null || intent != null && intent.getExtras() == null) {
            return;
        }
        // -1 marks a missing status. Only 1 continues to checkStatusOfMyPush; every other value,
        // -1 included, clears the token.
        int status = intent.getIntExtra("status", -1);
        log.debug("handleServiceAvailability() : " + status);
        
        if (status == 1) {
            PushNotiAOMManager.getInstance().checkStatusOfMyPush(context);
            
        } else {
            PushNotiAOMManager.getInstance().clearToken(this);
        }

    }

	private void handleStatusOfMyPush2(Context context, Intent intent) {
		if (intent == null || intent != null && intent.getExtras() == null) {
			return;
		}
		int status = intent.getIntExtra("status", -1);
        log.debug("handleStatusOfMyPush() : " + status);
		
		// Here a missing status (-1) counts like 1 and continues the chain, while for example
		// status 0 clears the token.
		if (status == 1 || status == -1) {
            PushNotiAOMManager.getInstance().checkStatusOfService(context);

		} else {
			PushNotiAOMManager.getInstance().clearToken(this);
		}
	}
	
	private void handleStatusOfService2(Context context, Intent intent) {
		if (intent == null || intent != null && intent.getExtras() == null) {
			return;
		}
		int status = intent.getIntExtra("status", -1);
        log.debug("handleStatusOfService() : " + status);
		
		
		// 토큰이 없을 때만 register
        if (status == 1) {
            // An existing token is kept without re-registering, so repeated status checks issue no
            // new REGISTER requests.
            if (PushLibraryManager.getInstance().getAOMDeviceToken(this) == null) {
                PushNotiAOMManager.getInstance().register(this);
            }
		} else {
			PushNotiAOMManager.getInstance().clearToken(this);
        }
    }
}
