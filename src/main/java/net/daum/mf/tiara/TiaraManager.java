/*
 * Keeps one process-wide tracker that sends Tiara tracking URLs for app lifecycle events
 * (DOWNLOAD, UPDATE, LIVE, EXIT), custom events and campaign events. initializeEventTrack must run
 * first: it creates the TiaraEventTrackHandler, stores the application context and reads the
 * package name and version. Until then every send method silently drops its event. initializeTiara
 * picks the launch event by comparing a stored version name with the current one. The base
 * activities then drive currentTaskState through onTiaraResume, onTiaraStop and onTiaraDestroy, so
 * LIVE and EXIT go out only when the app changes between foreground and background.
 */
package net.daum.mf.tiara;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.daum.mf.MobileLibrary;
import net.daum.mf.common.PermissionUtils;
import net.daum.mf.common.net.impl.Cookie;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TiaraManager {


	// META-DATA in AndroidManifest.xml
	public static final String NAME_TIARA_APP = "net.daum.mf.tiara.name";

	/**
	 * Boolean intent extra; when true, onTiaraResume marks the task foreground without sending
	 * LIVE and resets the extra to false so it acts only once.
	 */
	public static final String IGNORE_TIARA_KEY = "ignoreTiara";
	
	/**
	 * The two values compared by the lifecycle methods; setCurrentTaskState accepts any int but
	 * logs only these.
	 */
	public static final int TASK_STATE_FOREGROUND	= 0;
	public static final int TASK_STATE_BACKGROUND	= 1;
			
	static final Log log = LogFactory.getLog(TiaraManager.class); 
	
	/**
	 * Volatile so the double-checked locking in getInstance never hands out a partly built
	 * instance.
	 */
	private static volatile TiaraManager instance = null;
	
	/**
	 * Static and set once per process, even to "", so the manifest is read at most once.
	 */
	private static String cachedAppName = null;	// caches app name wrote in AndroidManifest.xml 
	
	/**
	 * Application context stored by initializeEventTrack; null before then, so
	 * registerScreenReceiver, getTiaraCookies and the campaign loaders need initialization first.
	 */
	private Context context = null;
	
	private String deviceId = null;
	
	/**
	 * Null until initializeEventTrack runs; while null, sendEvent and the track methods return
	 * without queueing anything.
	 */
	private TiaraEventTrackHandler eventTrackHandler;
	
    private boolean debugToast = false;
    
    private boolean initialized = false;
    
    private boolean eventTrackInitialized = false;
    
    /**
     * Starts as FOREGROUND, so the first resume after initialization sends no extra LIVE on top of
     * the launch event.
     */
    int currentTaskState = TASK_STATE_FOREGROUND;
    
    /**
     * Filled from PackageInfo during initialization; compared with the stored version in
     * initializeTiara and sent in param4.
     */
    String versionName;    
    private String packageName;
    
    /**
     * Set during initialization only if still null, so a setAppName call made before
     * initialization takes precedence.
     */
    private String appName = null;
    
    /**
     * Values are URL-encoded when addParameter stores them; keys go into the URL as given, in
     * HashMap order.
     */
    private Map <String, String> extraParams;
    
    /**
     * Loaded lazily from preferences on the first campaign getter call and then reused; this class
     * never reloads it.
     */
    private Map<String, String> campaignParams;
    
	private TiaraManager() {
	}
	
	public static TiaraManager getInstance() {
		if (instance == null) {
			synchronized(TiaraManager.class) {
				if (instance == null) {
					instance = new TiaraManager();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Reads the Tiara Application name from meta-data in 'AndroidManifest.xml' file.
	 * 
	 * @param context a context
	 * 
	 * @return Tiara Application name or an empty string which means name is not set
	 * 
	 * @see TiaraManager#NAME_TIARA_APP
	 */
	public static String getTiaraAppName(Context context) {
		// The first call decides the cached value; a missing manifest bundle or an empty entry
		// caches "" so later calls skip PackageManager.
		if (cachedAppName == null) {
			Bundle metadata = null;
			PackageManager pm = context.getPackageManager();
			try {
				metadata = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			} catch (PackageManager.NameNotFoundException e) {
				log.debug("", e);
			}
			if (metadata == null) {
				log.debug("cannot read 'AndroidManifest.xml'");
				cachedAppName = "";
			} else {
				String name = metadata.getString(NAME_TIARA_APP);
				if (TextUtils.isEmpty(name)) {
					log.debug("cannot read meta-data '" + NAME_TIARA_APP + "' in 'AndroidManifest.xml'");
					cachedAppName = "";
				} else {
					cachedAppName = name;
				}
			}
		}
		return cachedAppName;
	}

	/**
	 * Uses the manifest name as the app name parameter.
	 */
	public void initializeEventTrack(Context context) {
		initializeEventTrack(context, getTiaraAppName(context));
	}

	/**
	 * Initialize event track with given name
	 * 
	 * @param appName given Tiara Application name
	 */
	@Deprecated
	public void initializeEventTrack(Context context, String appName) {		
		// The flag is set before the work, so if a step below throws and is logged, repeat calls
		// still do nothing until uninitializeTiara clears it.
		if (!eventTrackInitialized) {
			eventTrackInitialized = true;
			
			// INTERNET is needed to send events, GET_TASKS for getRunningTasks in
			// checkRunningTaskInfo, and ACCESS_WIFI_STATE for the MAC read in getMacAddress.
			PermissionUtils.checkMandatoryPermission(context, Manifest.permission.INTERNET);
			PermissionUtils.checkMandatoryPermission(context, Manifest.permission.GET_TASKS);
			PermissionUtils.checkMandatoryPermission(context, Manifest.permission.ACCESS_WIFI_STATE);
			
			// The handler must exist before any event is queued; sendEvent checks it for null.
			eventTrackHandler = new TiaraEventTrackHandler();
			eventTrackHandler.init();
			
			// Keeps the application context rather than the caller's, so the singleton does not
			// hold on to an activity.
			this.context = context.getApplicationContext();
			
			if (this.appName == null) {
				String appName_meta = getTiaraAppName(context);
				if (TextUtils.isEmpty(appName_meta)) {
					log.debug("meta-data '" + NAME_TIARA_APP + "' is not set.");
				} else if (!appName.equals(appName_meta)) {
					log.error("app name parameter is not equal to meta-data '" + NAME_TIARA_APP + "'.");
				}
				this.appName = appName; 	// the parameter is used even when it differs from meta-data
			}
			try {
				// Makes sure a CookieSyncManager exists before queued CookieSyncTasks run.
				initCookieSyncManager(this.context);
				
				PackageManager pm = context.getPackageManager();
				PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                
                // packageName lets checkRunningTaskInfo recognize this app's top activity;
                // versionName feeds the launch-event decision and param4.
                this.packageName = packageInfo.packageName;
                this.versionName = packageInfo.versionName;

			} catch (PackageManager.NameNotFoundException e) {
				log.error(null, e);
			} catch (Exception e) {
				log.error(null, e);
			}			
		}
	}	
	
	/**
	 * Uses the manifest name as the app name parameter.
	 */
	public void initializeTiara(Context context, boolean isSendLog) {
		initializeTiara(context, getTiaraAppName(context), isSendLog);
	}

	@Deprecated
	public void initializeTiara(Context context, String appName, boolean isSendLog) {

		// Runs initializeEventTrack first so versionName is set before the comparison below. With
		// isSendLog false the manager is still marked initialized, but no launch event is sent and
		// no screen receiver is registered.
		if (!this.initialized) {
			initializeEventTrack(context, appName);
    
			this.initialized = true;
			
			if (isSendLog) {
				try {
					SharedPreferences preferences = context.getSharedPreferences("net.daum.android.tiara", Context.MODE_PRIVATE);
					String eventType = "";
					// set on DOWNLOAD and UPDATE, not on LIVE
					boolean writeVersion = false;
					
					// The preferences key is the app name and the value is the last recorded
					// version. No entry gives DOWNLOAD, an equal version gives LIVE, and a
					// different one gives UPDATE; for example, stored "1.2" against current "1.3"
					// sends UPDATE.
					if (preferences.contains(appName)) {
						String oldVersionName = preferences.getString(appName, "0.0");
						log.info(String.format("Old version = %s / New version = %s", oldVersionName, this.versionName));
						if (this.versionName.equals(oldVersionName)) {
							log.info("######## Send tiara LIVE log.");
							eventType = "LIVE";
							if (debugToast) {
								Toast.makeText(context, "LIVE LOG", Toast.LENGTH_SHORT).show();
							}
						} else {
							log.info("######## Send tiara UPDATE log.");
							if (debugToast) {
								Toast.makeText(context, "UPDATE LOG", Toast.LENGTH_SHORT).show();
							}
							eventType = "UPDATE";
							writeVersion = true;
						}
					} else {
						log.info("######## Send tiara DOWNLOAD log.");
						eventType = "DOWNLOAD";
						writeVersion = true;
						if (debugToast) {
							Toast.makeText(context, "DOWNLOAD LOG", Toast.LENGTH_SHORT).show();
						}
					}

					if (writeVersion) {
						// Only DOWNLOAD and UPDATE start the writer, on a separate thread; LIVE
						// leaves the stored entry untouched.
						new Thread(new PreferenceWriter(this, preferences, appName)).start();
					}

					// Registered here so the SystemDialogReceiver can react to system-dialog and
					// unlock broadcasts for this manager.
					registerScreenReceiver();
				
					sendEvent(eventType, TiaraParams.getDefaultTiaraParams());
					
				} catch (Exception e) {
					log.error(null, e);
				}
			}
		}
	}
	
    /**
     * Clears both flags, so the next initialize call creates a fresh handler, reruns the
     * permission checks and rereads package info.
     */
    public void uninitializeTiara(Context context) {
    	if (this.eventTrackHandler != null) {
    		this.eventTrackHandler.destroyEventHandler();
    	}
    	this.initialized = false;
    	this.eventTrackInitialized = false;
    }
    
    public boolean isInitialized() {
    	return this.initialized;
    }
    
    public boolean isInitEventTrack() {
    	return this.eventTrackInitialized;
    }
    
	/**
	 * Does nothing before initializeTiara. A resume after the task was marked BACKGROUND switches
	 * it to FOREGROUND and sends LIVE.
	 */
	public void onTiaraResume(Context context, Intent intent) {
		if (this.initialized) {
			if (intent != null && intent.getBooleanExtra(IGNORE_TIARA_KEY, false)) {
				this.currentTaskState = TASK_STATE_FOREGROUND;
				intent.putExtra(IGNORE_TIARA_KEY, false);
			}
			
			if (this.currentTaskState != TASK_STATE_FOREGROUND) {
				this.currentTaskState = TASK_STATE_FOREGROUND;
				// foreground
				log.info("Send tiara LIVE log.");
				sendEvent("LIVE", TiaraParams.getDefaultTiaraParams());
				if (this.debugToast) {
					Toast.makeText(context, "LIVE LOG", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Defers to checkRunningTaskInfo, which may send EXIT when another app is now on top.
	 */
	public void onTiaraStop(Context context) {
		if (this.initialized) {
			checkRunningTaskInfo(context);
		}
	}
	
	/**
	 * With destroyTrack true, marks the task BACKGROUND without sending EXIT; the next resume then
	 * sends LIVE.
	 */
	public void onTiaraDestroy(Context context, final boolean destroyTrack) {
		if (this.initialized) {
			if (destroyTrack) {
				TiaraManager.getInstance().setCurrentTaskState(TiaraManager.TASK_STATE_BACKGROUND);
				if (this.debugToast) {
					Toast.makeText(context, "BACKGROUND", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	public int getCurrentTaskState() {
		return currentTaskState;
	}

	/**
	 * Sends nothing; it only stores the state and logs it.
	 */
	public void setCurrentTaskState(int currentTaskState) {
		this.currentTaskState = currentTaskState;
		
		if (currentTaskState == TASK_STATE_FOREGROUND) {
			log.info("TASK_TATE_FOREGROUND");
		} else if (currentTaskState == TASK_STATE_BACKGROUND) {
			log.info("TASK_TATE_BACKGROUND");
		}
	}

	// Checks whether this app's task is in the foreground and sends LIVE or EXIT when the state changes.
    public void checkRunningTaskInfo(Context context) {
    	
    	boolean foreground = true;
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first entry, the topmost task, is examined.
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(5);
        if (taskInfos != null && taskInfos.size() > 0) {
	        ComponentName componentInfo = taskInfos.get(0).topActivity;
	    	// Own package on top: a BACKGROUND state flips to FOREGROUND and sends LIVE. Any other
	    	// top activity, or no task list, leads to the block below.
	    	if (componentInfo != null && componentInfo.getPackageName().equals(this.packageName)) {
	    		log.info("Current task status is foreground.");
				if (this.currentTaskState == TASK_STATE_BACKGROUND) {
					this.currentTaskState = TASK_STATE_FOREGROUND;
					log.info("Send tiara LIVE log.");
					sendEvent("LIVE", TiaraParams.getDefaultTiaraParams());
					if (this.debugToast) {
						Toast.makeText(context, "BACKGROUND->FOREGROUND (LIVE LOG)", Toast.LENGTH_SHORT).show();
					}
				}
	    		foreground = true;
	    	} else {
	    		foreground = false;
	    	}
        } else {
    		foreground = false;
        }
        
        if (!foreground) {
        	// Already BACKGROUND returns early, so repeated stops send only one EXIT until the
        	// next foreground switch.
        	if (this.currentTaskState == TASK_STATE_BACKGROUND) {
        		return;
        	}
    		this.currentTaskState = TASK_STATE_BACKGROUND;
    		log.info("Current task status is background.");
 			if (this.debugToast) {
				Toast.makeText(context, "BACKGROUND", Toast.LENGTH_SHORT).show();
			}
			sendEvent("EXIT", TiaraParams.getDefaultTiaraParams());
    	}
    }
    
    
    /**
     * Needs the stored context, so it can run only after initializeEventTrack.
     */
    private void registerScreenReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		
		SystemDialogReceiver receiver = new SystemDialogReceiver(this);
		context.registerReceiver(receiver, filter);
    }
      
    public String getAppName() {
		return appName;
	}    

	public void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * Sends an DOWNLOAD event to Tiara
	 */
	public void sendDownload() {
		sendEvent("DOWNLOAD", TiaraParams.getDefaultTiaraParams());
	}

	/**
	 * Sends an UPDATE event to Tiara
	 */
	public void sendUpdate() {
		sendEvent("UPDATE", TiaraParams.getDefaultTiaraParams());
	}

	public void sendLive() {
		sendEvent("LIVE", TiaraParams.getDefaultTiaraParams());
	}
	
	public void sendExit() {
		sendEvent("EXIT", TiaraParams.getDefaultTiaraParams());
	}

	/**
	 * The caller's params may carry a service name, which then replaces the app name in param4.
	 */
	public void sendCustom(String tag, TiaraParams params) {
		this.sendEvent(tag, params);
	}
	
	/**
	 * Returns cookies which Tiara tracker has handled.
	 * 
	 * @return String[] An array of cookie strings, split at each backslash
	 */
	public String[] getTiaraCookies() {
		// The stored string is split on each single backslash. An empty or missing value gives an
		// array holding one empty string, never null.
		SharedPreferences preferences = context.getSharedPreferences("net.daum.android.tiara", Context.MODE_PRIVATE);
		String savedCookies = preferences.getString(this.getAppName() + "WebTransferCookies", "");
		String[] result = savedCookies.split("\\\\");

		return result;
	}
	
	/**
	 * Sets cookies which Tiara handled with application's default-cookiemanager.
	 */
	public void setTiaraCookies() {
		String[] cookies = getTiaraCookies();
		if (cookies != null) {
			CookieManager cm = CookieManager.getInstance();
			String domain = "";
			for (int i = 0; i < cookies.length; i++) {
				Cookie cookie = Cookie.parseCookie(cookies[i]);
				if (cookie != null && !TextUtils.isEmpty(cookie.getDomain())) {
					domain = cookie.getDomain();
					if (domain.startsWith(".")) {
						domain = domain.substring(1);
					}
					if (cookie.isSecure()) {
						domain = "https://" + domain;
					}
					cm.setCookie(domain, cookies[i]);
				}
			}
		}
	}
	
	/**
	 * Uses addFirstTrackEvent, while trackEvent and the campaign methods use addTrackEvent.
	 */
	final void sendEvent(String action, TiaraParams params) {
		if (eventTrackHandler != null) {
			eventTrackHandler.addFirstTrackEvent(new CookieSyncTask(this.buildTrackUrl(action, params)));
		}
	}

	/**
	 * Builds url, param1 (device id), param2 ("Android|" plus OS release), param3 (action), param4
	 * ("name|version"), param5 (model) and version. On an encoding failure or NullPointerException
	 * it logs and returns whatever was appended so far, which can be a partial URL.
	 */
	private String buildTrackUrl(String action, TiaraParams params) {
		
		String appName = "";
		String urlString = "";
		StringBuilder builder = new StringBuilder();
		
		try {
			
			urlString = params.getUrl();
			
			// A non-empty service name in params takes precedence over the manager's app name.
			if (TextUtils.isEmpty(params.getServiceName())) {
				appName = this.getAppName();
			} else {
				appName = params.getServiceName();
			}
			
			builder.append(String.format("http://track.tiara.portal.example/queen/footsteps?url=%s", URLEncoder.encode(urlString, "utf-8")));
			builder.append("&param1=");
			builder.append(this.getDeviceId(context));
			builder.append("&param2=");
			builder.append(URLEncoder.encode("Android|" + Build.VERSION.RELEASE, "utf-8"));
			builder.append("&param3=");
			builder.append(action);
			builder.append("&param4=");
			builder.append(URLEncoder.encode(appName + "|" + this.versionName, "utf-8"));
			builder.append("&param5=");
			builder.append(URLEncoder.encode(Build.MODEL, "utf-8"));
			builder.append("&version=");
			builder.append(URLEncoder.encode(MobileLibrary.getInstance().getVersion(), "utf-8"));

			// add campaign parameters
			String cid = getCampaignTe2();
			String ch = getCampaignTe3();
			// Both parameters are appended when either one is set, so cid "" and ch "x" yield
			// "&cid=&ch=x".
			if (!TextUtils.isEmpty(cid) || !TextUtils.isEmpty(ch)) {
				builder.append("&cid=");
				builder.append(URLEncoder.encode(cid, "utf-8"));
				builder.append("&ch=");
				builder.append(URLEncoder.encode(ch, "utf-8"));
			}
			
			// Values were already encoded by addParameter, so they are not encoded again here.
			if (this.extraParams != null && !this.extraParams.isEmpty()) {
				for (String key : extraParams.keySet()) {
					String value = this.extraParams.get(key);
					builder.append('&').append(key).append('=').append(value);
				}
			}
			
		} catch (UnsupportedEncodingException e) {
            log.error("Failed to build url", e);
		} catch (NullPointerException e) {
            log.error("Failed to build url", e);
		}
		
		return builder.toString();
	}

	/**
	 * Lookup order is the field, then the "tiara.param1" preference, then an MD5 of the Wi-Fi MAC
	 * followed by "tiara". A newly computed id is persisted and picked up into the field on the
	 * next call. "0" is returned but never stored when there is no MAC or MD5 is unavailable, so
	 * it is retried each time.
	 */
	public String getDeviceId(Context context) {
		if (!TextUtils.isEmpty(this.deviceId)) {
			return this.deviceId;
		} else {
			SharedPreferences preferences = context.getSharedPreferences("net.daum.android.tiara", Context.MODE_PRIVATE);
			String deviceId = preferences.getString("tiara.param1", null);
			if (!TextUtils.isEmpty(deviceId)) {
				this.deviceId = deviceId;
				return this.deviceId;
			} else {
				try {
					String macAddress = this.getMacAddress(context);
					if (TextUtils.isEmpty(macAddress)) {
						return "0";
					} else {
						MessageDigest digest = MessageDigest.getInstance("MD5");
						String data = String.format("%s%s", macAddress, "tiara");
						digest.update(data.getBytes(), 0, data.length());
						// BigInteger(1, ...) treats the digest as positive, and %032X zero-pads it
						// to 32 uppercase hex digits. A digest whose first byte is 0x0A therefore
						// gives "MO0A...".
						deviceId = String.format("%s%032X", "MO", new BigInteger(1, digest.digest()));
					}
				} catch (NoSuchAlgorithmException e) {
					log.error(null, e);
				}
				if (!TextUtils.isEmpty(deviceId)) {
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("tiara.param1", deviceId);
					editor.commit();
				} else {
					return "0";
				}
				return deviceId;
			}
		}
	}
		
	/**
	 * Returns null when there is no connection info or a NullPointerException occurs, and
	 * getDeviceId then answers "0".
	 */
	private String getMacAddress(Context context) {
		String device_id = null;
		try {
			WifiManager manager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = manager.getConnectionInfo();
			device_id = wifiInfo == null ? null : wifiInfo.getMacAddress();
		} catch (NullPointerException e) {
			log.error(null, e);
		}
		return device_id;
	}
	
	/**
	 * 
	 * Adds additional Tiara parameter to tracker log.
	 *  
	 * @param key	String to be used in Tiara tracker log 
	 * @param value	String to be written in Tiara tracker log
	 * 
	 * @return true when the value was added, otherwise false
	 */
	public boolean addParameter(String key, String value) {
		// Both key and value must be non-empty. The value is URL-encoded at insert time, so "a b"
		// is stored as "a+b", and a repeated key replaces the earlier value.
		boolean result = false;
		if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
			try {
				// Create Map<String, String> if required
				if (this.extraParams == null) {
					this.extraParams = new HashMap<String, String>();
				}
				this.extraParams.put(key, URLEncoder.encode(value, "utf-8"));
				result = true;
			} catch (UnsupportedOperationException e) {
				log.error("Failed to add Prameter", e);
			} catch (ClassCastException e) {
				log.error("Failed to add Prameter", e);
			} catch (IllegalArgumentException e) {
				log.error("Failed to add Prameter", e);
			} catch (NullPointerException e) {
				log.error("Failed to add Prameter", e);
			} catch (UnsupportedEncodingException e) {
				log.error("Failed to encode url", e);
			}
		} else {
			log.info("The parameter name or value is empty");
		}
		return result;
	}
	
	/**
	 * Removes a Tiara parameter which was added earlier 
	 * 
	 * @param key	name of parameter to remove
	 * 
	 * @return true when the value was removed, otherwise false
	 */
	public boolean removeParameter(String key) {
		// Returns false for an empty key, when no parameters exist yet, or when the key is absent.
		boolean result = false;
		if (TextUtils.isEmpty(key)) {
			log.info("The prameter name is empty");
		} else {
			if (this.extraParams != null && this.extraParams.containsKey(key)) {
				try {
					this.extraParams.remove(key);
					result = true;
				} catch (UnsupportedOperationException e) {
					log.error("Failed to remove Prameter", e);
				}
			}
		}
		return result;
	}
	
	/**
	 * Null until initializeEventTrack has run.
	 */
	public Context getApplicationContext() {
		return this.context;
	}

	public String getAppVersionName() {
		return this.versionName;
	}
	
	/**
	 * A null builder, or a build that throws IllegalArgumentException, queues nothing.
	 */
	public void trackEvent(TiaraEventTrackParamsBuilder builder) {
		
		if (eventTrackHandler != null) {
			if (builder == null) {
				return;
			}
			try {
				String url = builder.build();
				eventTrackHandler.addTrackEvent(new CookieSyncTask(url));
			} catch (IllegalArgumentException e) {
				log.error(null, e);
			} 
		}
		
	}

	/**
	 * The URL carries a fixed referer and a url value of "t__nil_logo=" followed by the app name.
	 */
	public void trackAppToAppEvent() {
		if (eventTrackHandler != null) {
			try {
				String referer = "http://dummy.portal.example/mapp/";
				String url = "http://tiara.portal.example/tiara.front/front/click/" + String.format("?%s=%s", "referer", referer);
				url += String.format("&%s=%s", "url", String.format("t__nil_logo=%s", this.getAppName()));

				eventTrackHandler.addTrackEvent(new CookieSyncTask(url));
			} catch (Exception e) {
				log.error("tiara app tp app url error", e);
			}
		}
	}

	/**
	 * Blank URLs are skipped, and the task is labeled with the builder's ruid.
	 */
	public void trackCompaignEvent(TiaraCampaignTrackParamsBuilder builder) {
		
		if (eventTrackHandler != null) {
			if (builder == null) {
				return;
			}
			try {
				String url = builder.build();
				if (!TiaraParams.isBlank(url)) {
					CookieSyncTask eventTask = new CookieSyncTask(url);
					eventTask.setLabel(builder.getRuid());
					eventTrackHandler.addTrackEvent(eventTask);
				}
			} catch (IllegalArgumentException e) {
				log.error(null, e);
			} 
		}
		
	}

	/**
	 * Parses the raw referrer itself; a null referrer is ignored.
	 */
	public void trackCompaignEvent(String referrer) {
		
		if (eventTrackHandler != null && referrer != null) {
			try {
				TiaraCampaignTrackParamsBuilder builder = new TiaraCampaignTrackParamsBuilder();
				builder.resolveRefererParameters(referrer);
				String url = builder.build();
				if (!TiaraParams.isBlank(url)) {
					CookieSyncTask eventTask = new CookieSyncTask(url);
					eventTask.setLabel(builder.getRuid());
					eventTrackHandler.addTrackEvent(eventTask);
				}
			} catch (IllegalArgumentException e) {
				log.error(null, e);
			} 
		}
		
	}
	
	/**
	 * CookieSyncManager.getInstance throws IllegalStateException until createInstance has been
	 * called, so both catch branches create it.
	 */
	private void initCookieSyncManager(Context context) {
		try { 
		    CookieSyncManager.getInstance();
		} catch (IllegalStateException e) {
		    log.info("CookieSyncManager is not created, so we call createInstance here");
		    CookieSyncManager.createInstance(context);
		} catch (Exception e) {
			log.info("CookieSyncManager is not created, so we call createInstance here");
			CookieSyncManager.createInstance(context);			
		}
	}
	
	/**
	 * Reads through the singleton's stored context, so it needs prior initialization. Keys are
	 * stored only for non-empty values, which makes the getters fall back to "".
	 */
	private void loadCampaignParams() {
		SharedPreferences preferences = TiaraManager.getInstance().getApplicationContext().getSharedPreferences("net.daum.android.tiara", Context.MODE_PRIVATE);
		final String te2 = preferences.getString("net.daum.android.tiara.campaign.te2", "");
		final String te3 = preferences.getString("net.daum.android.tiara.campaign.te3", "");
		
		this.campaignParams = new HashMap<String, String>();
		
		if (!TextUtils.isEmpty(te2)) {
			this.campaignParams.put("cid", te2);
		}
		if (!TextUtils.isEmpty(te3)) {
			this.campaignParams.put("ch", te3);
		}
	}

	/**
	 * Returns the stored te2 value, which buildTrackUrl sends as cid.
	 */
	public String getCampaignTe2() {
		if (this.campaignParams == null) {
			this.loadCampaignParams();
		}
		
		if (this.campaignParams != null && this.campaignParams.containsKey("cid")) {
			return this.campaignParams.get("cid");
		} else {
			return "";
		}
	}
	
	/**
	 * Returns the stored te3 value, which buildTrackUrl sends as ch.
	 */
	public String getCampaignTe3() {
		if (this.campaignParams == null) {
			this.loadCampaignParams();
		}
		
		if (this.campaignParams != null && this.campaignParams.containsKey("ch")) {
			return this.campaignParams.get("ch");
		} else {
			return "";
		}
	}
}
