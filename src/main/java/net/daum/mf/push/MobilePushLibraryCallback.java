package net.daum.mf.push;

import android.content.Context;

/**
 * Receives registration results and push messages; serviceType is "gcm", "aom" or "c2dm".
 */
public interface MobilePushLibraryCallback {

	void onRecivePushNotiMessage(Context context, String serviceType, String rawMessage);

	void onSuccessRegisterForPushNoti(Context context, String serviceType, String deviceToken);

	void onErrorRegisterForPushNoti(Context context, String serviceType, String errorMessage);
}
