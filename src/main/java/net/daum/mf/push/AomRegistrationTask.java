/*
 * Registers with AOM on its own thread. It checks library initialization, then connectivity, then
 * the extras bundle; the first failure goes to the shared callbacks with type "aom" and ends the
 * run. When extras hold an appId, it stores the appId and package name. If the AOM receive
 * permission is granted, it then enables the aom receiver and registers. The finally block always
 * clears the library's registering flag.
 */
package net.daum.mf.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import net.daum.mf.common.PermissionUtils;
import net.daum.mf.push.aom.PushNotiAOMManager;
import net.daum.mf.push.impl.PushLibraryManager;

class AomRegistrationTask implements Runnable {
	final MobilePushLibrary library;
	final Context context;
	final Bundle extras;

	AomRegistrationTask(final MobilePushLibrary library, final Context context, final Bundle extras) {
		this.library = library;
		this.context = context;
		this.extras = extras;
	}

	/**
	 * Counts the device as online only when an active network exists and is fully CONNECTED. If
	 * there is no ConnectivityManager, it returns false.
	 */
	public boolean isNetworkConnected(final Context context) {
		final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo ni = cm.getActiveNetworkInfo();
			return ni != null && ni.isConnected() && ni.getDetailedState() == NetworkInfo.DetailedState.CONNECTED;
		}
		return false;
	}

	@Override
	public void run() {
		try {
			final MobilePushLibraryCallback callbacks = PushLibraryManager.getInstance().getCallbacks();

			if (!library.initialized) {
				final String errorMsg = "PushLibrary initializeLibrary Fail!!!";
				callbacks.onErrorRegisterForPushNoti(context, "aom", errorMsg);
				return;
			}

			// 네트웍 체크
			if (!isNetworkConnected(context)) {
				final String errorMsg = "네트워크가 끊어졌습니다.\n네트워크 연결을 확인해주세요.";
				callbacks.onErrorRegisterForPushNoti(context, "aom", errorMsg);
				return;
			}

			if (extras == null) {
				final String errorMsg = "PushLibrary registerForAom extras is null";
				callbacks.onErrorRegisterForPushNoti(context, "aom", errorMsg);
				return;
			}

			String serverAppId = extras.getString("appId");
			String serverPackage = extras.getString("package");

			// Without an appId nothing is stored or registered, and no callback reports it. The
			// package name is passed on even when it is null.
			if (serverAppId != null) {
				PushLibraryManager.getInstance().setAppId(context, serverAppId);
				PushLibraryManager.getInstance().setPackageName(context, serverPackage);

				if (PermissionUtils.checkMandatoryPermission(context, "com.skt.aom.permission.AOM_RECEIVE")) {
					// For enable receiver
					MobilePushLibrary.getInstance().enableReciver(context, "aom");
					PushNotiAOMManager.getInstance().register(context);
				}

			}
		} catch (PushNotiException e) {
			// Only PushNotiException is caught here; it is logged but not sent to the callbacks.
			Log.e(getClass().getSimpleName(), null, e);
		} finally {
			// This reset is required: MobilePushLibrary starts a task only when
			// registering.getAndSet(true) finds false, so a flag left set would block every later
			// registration.
			library.registering.set(false);
		}
	}
}
