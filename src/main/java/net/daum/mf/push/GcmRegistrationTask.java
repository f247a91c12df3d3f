/*
 * Registers with GCM on its own thread. It checks library initialization, the API level (Froyo or
 * later) and connectivity in that order, and reports the first failure to the callbacks with type
 * "gcm". It then saves the sender id from extras and passes it on. The finally block clears the
 * shared registering flag.
 */
package net.daum.mf.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.a.d;

import net.daum.mf.push.impl.PushLibraryManager;

class GcmRegistrationTask implements Runnable {
	final MobilePushLibrary library;
	final Context context;
	final Bundle extras;

	GcmRegistrationTask(final MobilePushLibrary library, final Context context, final Bundle extras) {
		this.library = library;
		this.context = context;
		this.extras = extras;
	}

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
				callbacks.onErrorRegisterForPushNoti(context, "gcm", errorMsg);
				return;
			}

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
				final String errorMsg = "Android GCM is disabled. check your Android Version";
				callbacks.onErrorRegisterForPushNoti(context, "gcm", errorMsg);
				return;
			}

			// 네트웍 체크
			if (!isNetworkConnected(context)) {
				final String errorMsg = "네트워크가 끊어졌습니다.\n네트워크 연결을 확인해주세요.";
				callbacks.onErrorRegisterForPushNoti(context, "gcm", errorMsg);
				return;
			}

			// Unlike the AOM task, a null extras bundle is not an error here. It just yields no
			// sender, so the task ends silently.
			String serverSenderId = extras != null ? extras.getString("sender") : null;
			if (serverSenderId != null) {
				PushLibraryManager.getInstance().setGCMSender(context, serverSenderId);
				// The sender is saved before d.a is called, so it is recorded even if that call
				// throws.
				d.a(context, serverSenderId);
			}

		} catch (PushNotiException e) {
			Log.e(getClass().getSimpleName(), null, e);
		} finally {
			// Re-allows registerForPushNoti or registerForAom to start a new task.
			library.registering.set(false);
		}
	}
}
