/*
 * Holds the push library's process-wide state. One lazily created instance keeps the app's
 * callback in memory. It stores the tokens, app id, package name, GCM sender id and message
 * sequence list as strings in a private preferences file. Every getter reads that file afresh and
 * returns null when the key is absent, and every setter goes through saveValue. getCallbacks fails
 * until setCallbacks supplies a callback, and fails again after finish clears it; this is how the
 * GCM service learns that no callback is wired.
 */
package net.daum.mf.push.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import net.daum.mf.push.MobilePushLibraryCallback;
import net.daum.mf.push.PushNotiException;

public class PushLibraryManager {
	
	// /////////////////////////////////////////////////////
	// ////////////// [Singleton Pattern] //////////////////
	// ///////////////////////////////////////////////////

	private static volatile PushLibraryManager instance = null;

	private PushLibraryManager() {
	}


	/**
	 * creat singleton LibraryManager
	 */
	public static PushLibraryManager getInstance() {
		
		// Double-checked locking: the volatile field lets the unlocked read see a fully built
		// instance. The second check inside the lock stops two threads that both saw null from
		// each creating an instance.
		if (instance == null) {
			synchronized (PushLibraryManager.class) {
				if (instance == null) {
					instance = new PushLibraryManager();
				}
			}
		}
		
		return instance;
	}
	
	
	// //////////////////////////////////////////////////////////////////////
	// ////////////// [Callback setting] //////////////////
	// ////////////////////////////////////////////////////////////////////
	
	private MobilePushLibraryCallback callback = null;
	
	/**
	 * Throws instead of returning null, so callers such as the GCM service must handle the unset
	 * case explicitly.
	 */
	public MobilePushLibraryCallback getCallbacks() throws PushNotiException {
		
		if (callback == null) {
			throw new PushNotiException("callback is null.");
		}
		
		return callback;
	}
	
	
    /**
     * init Library.
     */
	public void init(Context context) {
		
		
		
	}
	
	
	/**
	 * finish Library.
	 */
	public void finish() {
		
		// After this, getCallbacks throws until setCallbacks is called again.
		callback = null;
		
	}

	/**
	 * set callback interface.
	 */
	public void setCallbacks(MobilePushLibraryCallback callback) {
		
		this.callback = callback;
		
	}
	
	
	// //////////////////////////////////////////////////////////////////////
	// //////////  [ SharedPreference issue ]  /////////////////
	// ////////////////////////////////////////////////////////////////////
	

	private SharedPreferences getPreferences(Context context) {
		
		// Every call opens the same named file in private mode, so all methods here share one
		// store.
		SharedPreferences settings = context.getSharedPreferences(PushLibraryKey.KEY_PUSH_NOTI_PREFERENCE, Context.MODE_PRIVATE);
		
		return settings;
	}


	private void saveValue(Context context, String key, String value) {
		
		// Each call opens its own editor, so two saves are two separate writes.
		SharedPreferences.Editor editor = getPreferences(context).edit();

		editor.putString(key, value);
		// apply exists only from Gingerbread (API 9) onward, so older releases use the synchronous
		// commit. apply writes to disk in the background.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			editor.commit();
		} else {
			editor.apply();
		}
	}

	// //////////////////////////////////////////////////////////////////////
	// //////////  [ PushNoti Device Token issue ]  /////////////////
	// ////////////////////////////////////////////////////////////////////

	public String getPushNotiDeviceToken(Context context, String serviceType) {
		
		// Only "gcm" and "aom" are matched; any other type, including "c2dm" or null, yields null.
		if (PushLibraryKey.GCM.SERVICE_TYPE.equals(serviceType)) {
			return getGCMDeviceToken(context);
		} else if (PushLibraryKey.AOM.SERVICE_TYPE.equals(serviceType)) {
			return getAOMDeviceToken(context);
		} else {
			return null;
		}
	}

	public void setPushNotiDeviceToken(Context context, String serviceType, String deviceToken) {
		
		// Unknown service types are ignored without error.
		if (PushLibraryKey.GCM.SERVICE_TYPE.equals(serviceType)) {
			setGCMDeviceToken(context, deviceToken);
		} else if (PushLibraryKey.AOM.SERVICE_TYPE.equals(serviceType)) {
			setAOMDeviceToken(context, deviceToken);
		}
	}
	
	
	// //////////////////////////////////////////////////////////////////////
	// //////////   [ GCM Device Token issue ]  ////////////////////
	// ////////////////////////////////////////////////////////////////////
	

	public String getGCMDeviceToken(Context context) {
		
		return getPreferences(context).getString(PushLibraryKey.GCM.KEY_PUSH_NOTI_DEVICE_TOKEN, null);
	}

	public void setGCMDeviceToken(Context context, String registrationId) {
		
		saveValue(context, PushLibraryKey.GCM.KEY_PUSH_NOTI_DEVICE_TOKEN, registrationId);
	}
	

	// //////////////////////////////////////////////////////////////////////
	// ///////////  [ AOM Device Token issue ]   //////////////////
	// ////////////////////////////////////////////////////////////////////


	public String getAOMDeviceToken(Context context) {
		
		return getPreferences(context).getString(PushLibraryKey.AOM.KEY_PUSH_NOTI_DEVICE_TOKEN, null);
	}
	

	public void setAOMDeviceToken(Context context, String registrationId) {
		
		saveValue(context, PushLibraryKey.AOM.KEY_PUSH_NOTI_DEVICE_TOKEN, registrationId);
		
	}


	// //////////////////////////////////////////////////////////////////////
	// /////////////  [ Mobile Push Application  issue ]   //////////////////
	// ////////////////////////////////////////////////////////////////////
	
	public String getAppId(Context context) {
		
		return getPreferences(context).getString(PushLibraryKey.KEY_APPLICATION_ID, null);
	}
	
	public void setAppId(Context context, String appId) {
		
		saveValue(context, PushLibraryKey.KEY_APPLICATION_ID, appId);
	}
	
	public String getPackageName(Context context) {
		
		return getPreferences(context).getString(PushLibraryKey.KEY_APPLICATION_PACKAGE, null);
	}
	
	public void setPackageName(Context context, String packageName) {
		
		saveValue(context, PushLibraryKey.KEY_APPLICATION_PACKAGE, packageName);
	}
	
	public String getGCMSender(Context context) {
		
		return getPreferences(context).getString(PushLibraryKey.KEY_GCM_SENDER, null);
	}
	
	public void setGCMSender(Context context, String senderId) {
		
		saveValue(context, PushLibraryKey.KEY_GCM_SENDER, senderId);
	}
	
	
	public void clearDeviceToken(Context context) {
		
		// Storing null for a key removes it from the preferences, so both tokens read back as null
		// afterward.
		setAOMDeviceToken(context, null);
		setGCMDeviceToken(context, null);
	}
	
	
	// //////////////////////////////////////////////////////////////////////
	// //////////////////  [ Message Seq issue ]  /////////////////////
	// ////////////////////////////////////////////////////////////////////
	
	public void setPushNotiMsgSeqList(Context context, String seqList) {

		// The whole list is replaced on each call, and a null value removes the entry.
		saveValue(context, PushLibraryKey.KEY_PUSH_MSG_SEQ_LIST, seqList);
	}
	
	public String getPushNotiMsgSeqList(Context context) {
		
		return getPreferences(context).getString(PushLibraryKey.KEY_PUSH_MSG_SEQ_LIST, null);
	}
	
	
	// /////////////////////////////////////////////////////////////////
	// ///////////// [ Check Emulator ] ///////////////////////
	// ////////////////////////////////////////////////////////////////

	public boolean isEmulator() {
		
		// Decided solely by the build fingerprint text; no other device property is checked.
		return Build.FINGERPRINT.contains("generic");
	}
	
	
}
