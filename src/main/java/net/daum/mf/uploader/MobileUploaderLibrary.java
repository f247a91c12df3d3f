/*
 * Façade that sets up the upload library once and gives out upload clients. It is a lazily created
 * singleton. initializeLibrary stores the application context in a static field, checks
 * permissions, and registers UploadClientImpl's shared network monitor for connectivity
 * broadcasts. finalizeLibrary unregisters it again. newUploadClient and NetworkStatusMonitor both
 * rely on that static context, so initializeLibrary must run first.
 */
package net.daum.mf.uploader;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;

import net.daum.mf.common.PermissionUtils;
import net.daum.mf.uploader.gen.MobileUploaderLibraryAndroidMeta;
import net.daum.mf.uploader.impl.client.AsyncTask;
import net.daum.mf.uploader.impl.client.UploadClientImpl;
import net.daum.mf.uploader.impl.exception.UploadException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <pre>
 * 업로드 라이브러리 최상위 퍼사드 클래스
 * </pre>
 */
public final class MobileUploaderLibrary {
	
	/**
	 * volatile makes the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private static volatile MobileUploaderLibrary instance;
	/**
	 * Static but assigned in the private constructor, so it stays null until getInstance has run
	 * at least once.
	 */
	private static Log log;
    public static final String USER_AGENT = "MobileUploaderLibrary";
    public static final String HTTP_HEADER_NAME_COOKIE = "Cookie";
    /**
     * NetworkStatusMonitor compares this exact object by identity against the broadcast context,
     * so it must be the application context.
     */
    private static Context appContext;
    
    private WeakReference<SharedPreferences> sharedPreferencesRef;
    
	private boolean initialized = false;

	private MobileUploaderLibrary() {
		log = LogFactory.getLog(MobileUploaderLibrary.class);
	}
	
	public static MobileUploaderLibrary getInstance() {
		if(instance == null) {
			synchronized (MobileUploaderLibrary.class) {
				if(instance == null) {
					instance = new MobileUploaderLibrary();
				}
			}
		}
		return instance;
	}

    /**
     * Only the first call after construction or after finalizeLibrary does any work, because
     * initialized is set before anything else. The wifi-state permission is checked only when
     * INTERNET is granted. The receiver is registered only when both permissions are granted.
     */
    public void initializeLibrary(Context context) {

    	log.info("[MobileUploaderLibrary] Version : " + this.getVersion());
    	
        boolean hasInternetPermission = false;
        boolean hasNetworkStatePermission = false;

        if (!this.initialized) {

            this.initialized = true;
            if(context == null) {
    			throw new UploadException("initializeLibrary fail : context is null");
            }
            MobileUploaderLibrary.setAppContext(context.getApplicationContext());

            hasInternetPermission = PermissionUtils.checkMandatoryPermission(context,
                    android.Manifest.permission.INTERNET
            );

            hasNetworkStatePermission = hasInternetPermission && PermissionUtils.checkMandatoryPermission(
                    context,
                    android.Manifest.permission.ACCESS_WIFI_STATE
            );

            if (hasInternetPermission && hasNetworkStatePermission) {
            	sharedPreferencesRef = new WeakReference<SharedPreferences>(
            			PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()));
                getAppContext().registerReceiver(UploadClientImpl.networkStatusMonitor, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }
    }

    /**
     * Unregistering a receiver that was never registered, for example when the permissions were
     * missing, makes Android throw IllegalArgumentException, which is only logged here.
     */
    public void finalizeLibrary() {
    	log.debug("finalizeLibrary");
        if (this.initialized)
        {
            this.initialized = false;
            if (sharedPreferencesRef != null) {
                sharedPreferencesRef.clear();
            }
            try {
            	getAppContext().unregisterReceiver(UploadClientImpl.networkStatusMonitor);
			} catch (IllegalArgumentException e) {
				log.error(e);
			}
        }
    }

    public String getVersion() {
    	return MobileUploaderLibraryAndroidMeta.getVersion();
    }

    public UploadClient newUploadClient() {
        // Uses the static appContext, so this call needs initializeLibrary to have run first.
        return new UploadClientImpl(PreferenceManager.getDefaultSharedPreferences(appContext));
    }

    /**
     * 동시 업로드 갯수를 설정한다.
     * 
     * @param max_count 동시 업로드 갯수
     */
    public void setMaxConcurrentCount(int max_count) {
    	AsyncTask.setMaxConcurrentCount(max_count);
    }
    
    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context appContext) {
        MobileUploaderLibrary.appContext = appContext;
    }
}
