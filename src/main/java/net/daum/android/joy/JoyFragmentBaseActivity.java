/*
 * Fragment-capable counterpart of the base activity, with the same theme, start tracking and stop
 * cleanup, plus per-screen keys and a resumed flag. trackGroupScreen sends a screen view only when
 * the built name differs from the one the tracker holds. It remembers the key so that
 * getScreenName and onStop match the name that was sent.
 */
package net.daum.android.joy;

import android.os.Bundle;

import net.daum.android.joy.model.Group;
import net.daum.mf.report.MobileReportLibrary;
import net.daum.mf.tiara.TiaraFragmentBaseActivity;

import org.apache.commons.lang.StringUtils;

public class JoyFragmentBaseActivity extends TiaraFragmentBaseActivity {

    private boolean resumed = false;
    private String currentScreenKey = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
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

    public String getScreenName() {
    	return buildScreenName(currentScreenKey);
    }
    
	private String buildScreenName(String key) {
		// For example, key "photo" on class .gui.GroupActivity gives ".gui.GroupActivity:photo".
		String screenName = getClass().getName().replace(getPackageName(), "");
		return key != null ? screenName + ":" + key : screenName;
    }
    
	/**
	 * 각 스크린에서 키를 추가로 정해서 스크린 이름에 설정할 수 있다.
	 */
	protected void trackScreen(String screenKey) {
		trackGroupScreen(screenKey, null);
    }
    /**
     * 그룹 screen 인 경우 통계 기능을 수행한다.
     */
	protected void trackGroupScreen(String screenKey, Group group) {
        String currentScreenName = JoyBaseApplication.getTrackedScreenName();
        String newScreenName = buildScreenName(screenKey);
        // Repeating the same key does nothing: no second hit is sent and the stored key is
        // unchanged, so calling trackScreen("photo") twice sends one screen view.
        if (!StringUtils.equals(newScreenName, currentScreenName)) {
        	this.currentScreenKey = screenKey;
        	JoyBaseApplication.trackGroupScreen(newScreenName, group);
        }
    }
    
    @Override
    protected void onStop() {
		try {
			// Reported instead of thrown, so the cleanup below still runs.
			super.onStop();
		} catch (RuntimeException e) {
			MobileReportLibrary.getInstance().sendCrashReport(e);
		}
		JoyBaseApplication application = JoyApplication_.getApplicationInstance();
		// While one of the app's tasks is still in front and the screen is on, the tracked screen
		// is left in place for whichever activity is showing.
		if (!application.isAppInForeground() || !application.isScreenOn()) {
            String screenName = JoyBaseApplication.getTrackedScreenName();            
	        if (StringUtils.equals(getScreenName(), screenName)) {
	        	JoyBaseApplication.trackScreen(null); // 해당 액티비티에서 만들어진 스크린만 초기화한다.
	        }
		}
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// True between onResume and onPause. isActivityResumed reports it.
    	resumed = true;
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	resumed = false;
    }
    
    // Activity.isResumed() is final in the framework, so this one has its own name.
    protected boolean isActivityResumed() {
    	return resumed;
    }

}
