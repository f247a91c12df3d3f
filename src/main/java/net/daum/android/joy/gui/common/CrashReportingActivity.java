/*
 * Base activity whose startActivityForResult catches any Exception, for example when no activity
 * can handle the intent, and sends it as a crash report instead of letting it reach the caller.
 */
package net.daum.android.joy.gui.common;

import android.content.Intent;

import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.mf.report.MobileReportLibrary;

/** startActivityForResult 도중 발생한 예외를 crash report 로 전송한다. */ 	
public class CrashReportingActivity extends JoyFragmentBaseActivity {

	public CrashReportingActivity() {
	}
	
	public com.google.android.gms.maps.GoogleMap map;
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		
		try {
			super.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
			MobileReportLibrary.getInstance().sendCrashReport(e);
		}
	}
}
