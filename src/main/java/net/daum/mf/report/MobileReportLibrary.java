/*
 * Entry point of the crash report library: a lazily created singleton. Once initializeLibrary
 * succeeds, it passes the service name, debug flag, web view URL and reports to
 * ReportHandlerManager and its crash report data factory. The initialized flag gates the setters
 * and send methods; before it is set, they only log. Each delegated call catches Throwable and
 * logs it, so failures inside the reporting code do not reach the caller.
 */
package net.daum.mf.report;

import android.Manifest;
import android.app.Application;
import android.text.TextUtils;

import net.daum.mf.common.PermissionUtils;
import net.daum.mf.report.gen.MobileReportLibraryAndroidMeta;
import net.daum.mf.report.impl.CrashReportInfo;
import net.daum.mf.report.impl.ReportField;
import net.daum.mf.report.impl.ReportHandlerManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class MobileReportLibrary {

	// /////////////////////////////////////////////////////
	// ////////////// [Singleton Pattern] //////////////////
	// ///////////////////////////////////////////////////

	private static volatile MobileReportLibrary instance = null;

	private MobileReportLibrary() {
	}
	
	public static MobileReportLibrary getInstance() {
		if (instance == null) {
			synchronized (MobileReportLibrary.class) {
				if (instance == null) {
					instance = new MobileReportLibrary();
				}
			}
		}
		
		return instance;
	}
	
	// //////////////////////////////////////////////////////////////////////
	// ///////////////////////////// [Fields] ///////////////////////////////
	// //////////////////////////////////////////////////////////////////////
	
	private Log log = LogFactory.getLog(MobileReportLibrary.class);
	private Application application;
	private boolean initialized = false;
	
	// //////////////////////////////////////////////////////////////////////
	// ////////////////////////// [Public Methods] //////////////////////////
	// //////////////////////////////////////////////////////////////////////
	
	public String getVersion() {
		return MobileReportLibraryAndroidMeta.getVersion();
	}
	
	public void initializeLibrary(Application application, String serviceName, ReportParams param) {
		
		// A second call returns early even with different arguments, so the first service name and
		// params stay in effect.
		if (initialized) {
			log.info("Already initialized the library");
			return;
		}
		
		if (application == null) {
			throw new IllegalArgumentException("Application is required");
		}
		
		if (TextUtils.isEmpty(serviceName)) {
			throw new IllegalArgumentException("The service name for reporting is required");
		}
		// A missing INTERNET or ACCESS_NETWORK_STATE permission ends setup silently and leaves the
		// library uninitialized.
		if(!PermissionUtils.checkMandatoryPermission(application.getApplicationContext(), Manifest.permission.INTERNET) ||
				!PermissionUtils.checkMandatoryPermission(application.getApplicationContext(), Manifest.permission.ACCESS_NETWORK_STATE)) {
			return;
		}
		
		try {
			// If any step below throws, the error is logged and initialized stays false, so later
			// calls keep logging that setup is needed. By then, application may already be set.
			this.application = application;
			ReportHandlerManager.getInstance().init(this.application.getApplicationContext());
			ReportHandlerManager.getInstance().getCrashReportDataFactory().setServiceName(serviceName);
			
			// A null param falls back to the defaults, which turn native crash reporting on.
			if(param == null) {
				param = new ReportParams();
			}
			
			// The Java handler is always enabled; the native one is enabled only when the params
			// ask for it.
			ReportHandlerManager.getInstance().enableJavaCrashHandler();
			if(param != null) {
				if(param.getUseJNICrashReport()) {
					ReportHandlerManager.getInstance().enableNativeCrashHandler();
				}
			}
			
			log.info("[MobileReportLibrary] Version : " + getVersion());
			
			initialized = true;
		} catch (Throwable e) {
			log.error(null, e);
		}
	}
	
	public void finalizeLibrary() {
	}
	
	public boolean isInitialized() {
		return this.initialized;
	}
	
	public void setDebugEnabled(boolean debug) {
		if (initialized) {
			ReportHandlerManager.getInstance().getCrashReportDataFactory().setDebugEnabled(debug);
		} else {
			log.info("Initialize the library first");
		}
	}
	
	public void setCurrentWebViewUrl(String url) {
		if (initialized) {
			try {
				ReportHandlerManager.getInstance().getCrashReportDataFactory().setWebviewUrl(url);
			} catch (Throwable e) {
				log.error(null, e);
			}
		} else {
			log.info("Initialize the library first");
		}
	}
	
	public void sendPendingCrashReport() {
		if (initialized) {
			try {
				// Passes null here, whereas sendCrashReport passes freshly built report data.
				ReportHandlerManager.getInstance().sendCrashReportIfCrashedBefore(null);
			} catch (Throwable e) {
				log.error(null, e);
			}
		} else {
			log.info("Initialize the library first");
		}
	}
	
	public void sendCrashReport(Throwable e) {
		sendCrashReport(e, null);
	}
	
	public void sendCrashReport(Throwable e, String serviceName) {
		if (initialized) {
			// A null throwable is only logged at debug level, and nothing is sent.
			if (e == null) {
				log.debug("You should provide a throwable object");
				return;
			}
			
			try {
				ReportHandlerManager manager = ReportHandlerManager.getInstance();
				// Builds report data for the throwable and overrides the SERVICE field only when a
				// non-empty name is given. It then tags KEY with the fixed
				// AND_CUSTOM_CAUGHT_EXCEPTION value.
				CrashReportInfo data = manager.getCrashReportDataFactory().createCrashData(e);
				if (!TextUtils.isEmpty(serviceName)) {
					data.put(ReportField.SERVICE, serviceName);
				}
				data.put(ReportField.KEY, "AND_CUSTOM_CAUGHT_EXCEPTION");
				
				manager.sendCrashReportIfCrashedBefore(data);
			} catch (Throwable real) {
				log.error(null, real);
			}
		} else {
			log.debug("Initialize the library first");
		}
		
	}
}
