/*
 * Checks runtime permissions through Context.checkCallingOrSelfPermission.
 * checkMandatoryPermission adds reporting on top of hasPermission: when a permission is missing, a
 * debug build (read from the BuildSettings singleton) shows the message on screen, any other build
 * logs it, and the call returns false.
 */
package net.daum.mf.common;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class PermissionUtils {
	private static Log log = LogFactory.getLog(PermissionUtils.class);
	
	private PermissionUtils() {
	}
	
	/**
	 * 해당 스트링과 일치하는 권한이 있는지 체크한다.
	 */
	public static boolean checkMandatoryPermission(final Context context, final String permission) {
		boolean result = true;

		// The message is built and shown only when the permission is missing; a granted permission
		// returns true with no output.
		if (hasPermission(context, permission) == false) {
			boolean isDebug = BuildSettings.getInstance().isDebug();
			
			String message = "Library requires permission " + permission 
					+ "\n" + "Please add a \"uses-permission\" element in the \"AndroidManifest.xml\" />";
			
			if (isDebug == true) {
				// A toast is used for an Application context because a dialog needs an Activity
				// window to attach to.
				if (context instanceof Application) {
					Toast.makeText(context, message, Toast.LENGTH_LONG).show();
				} else {
					AlertDialog.Builder alert = new AlertDialog.Builder(context);
					alert.setTitle("Error");
					alert.setMessage(message);
					alert.create().show();
				}
			} else {
				log.error(message);
			}
			
			result = false;
		}

		return result;
	}
	
	/**
	 * 해당 스트링과 일치하는 권한이 있는지 체크한다.
	 */
	public static boolean hasPermission(final Context context, final String permission) {
		return (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
	}
	
}
