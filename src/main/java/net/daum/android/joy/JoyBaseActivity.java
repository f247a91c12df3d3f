/*
 * Base activity that applies the stored theme before creation and reports its screen to analytics
 * on start. On stop it clears the tracked screen when the app has left the foreground or the
 * screen is off.
 */
package net.daum.android.joy;

import android.os.Bundle;

import net.daum.mf.report.MobileReportLibrary;
import net.daum.mf.tiara.TiaraBaseActivity;

import org.apache.commons.lang.StringUtils;

public class JoyBaseActivity extends TiaraBaseActivity {
	
	private String screenKey = null;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, as the theme has to be in place before the window and its
        // views are created.
        setTheme(JoyBaseApplication.getInstance().getThemeResId());
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        if (!shouldSkipTracking()) {
        	JoyBaseApplication.trackScreen(getScreenName());
    	}
    }

    public boolean shouldSkipTracking() {
    	return false;
    }

    protected String getScreenName() {
    	return buildScreenName(screenKey);
    }
    
	private String buildScreenName(String key) {
		// With package net.daum.android.joy, class net.daum.android.joy.gui.MainActivity becomes
		// ".gui.MainActivity", plus ":key" when a key is given.
		String screenName = getClass().getName().replace(getPackageName(), "");
		return key != null ? screenName + ":" + key : screenName;
    }
    
    @Override
    protected void onStop() {
		// An exception from super.onStop is reported instead of thrown, so the tracking cleanup
		// below still runs.
		try { 
			super.onStop();
		} catch (RuntimeException e) {
			MobileReportLibrary.getInstance().sendCrashReport(e);
		}
		JoyBaseApplication application = JoyApplication_.getApplicationInstance();
		if (!application.isAppInForeground() || !application.isScreenOn()) {
	        String screenName = JoyBaseApplication.getTrackedScreenName();
	        if (StringUtils.equals(getScreenName(), screenName)) {
	        	JoyBaseApplication.trackScreen(null); // 해당 액티비티에서 만들어진 스크린만 초기화한다.
	        }
		}
    }

}
