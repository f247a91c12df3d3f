package net.daum.mf.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import com.google.android.a.d;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import net.daum.mf.common.PermissionUtils;
import net.daum.mf.push.aom.PushNotiAOMManager;
import net.daum.mf.push.aom.PushNotiAOMReceiver;
import net.daum.mf.push.gen.MobilePushLibraryAndroidMeta;
import net.daum.mf.push.impl.PushLibraryManager;

public class MobilePushLibrary {

	/**
	 * volatile so the double-checked lock in getInstance never hands out a half-built instance.
	 */
	private static volatile MobilePushLibrary instance = null;

	public static MobilePushLibrary getInstance() {
		if (MobilePushLibrary.instance == null) {
			synchronized (MobilePushLibrary.class) {
				if (instance == null) {
					instance = new MobilePushLibrary();
				}
			}
		}
		return instance;
	}

	/**
	 * Static cache filled by getUniqueBundleId; it lives as long as the process.
	 */
	private static String cachedBundleId = null;

	private MobilePushLibrary() {
	}

	private NotificationManager notificationManager = null;
	/**
	 * Set only when every check in initializeLibrary passes; both registration tasks and GCM
	 * unregistration depend on it.
	 */
	boolean initialized = false;
	/**
	 * Guards against running registrations in parallel; the task resets it in its finally block.
	 */
	AtomicBoolean registering = new AtomicBoolean(false);

	/**
	 * PushLibrary를 초기화 한다.
	 * 
	 * @param mobilePushCallbacks
	 *            PushNotiMessage를 받을 callback
	 * @throws PushNotiException
	 *             callback이 null인 경우
	 */
	public void initializeLibrary(final Context context, final MobilePushLibraryCallback mobilePushCallbacks)
			throws PushNotiException {

		Log.i(getClass().getSimpleName(), "[MobilePushLibrary] Version : " + MobilePushLibraryAndroidMeta.getVersion());

		// Manager Init
		PushLibraryManager.getInstance().init(context);

		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		if (mobilePushCallbacks == null) {
			throw new PushNotiException("callbacks is null");
		}

		PushLibraryManager.getInstance().setCallbacks(mobilePushCallbacks);

		// check Android OS Version
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) {
			Log.i(getClass().getSimpleName(), "MobilePushLibrary is not available. check os version( > API Level 8");
			return;
		}

		// check Mandatory Permission
		if (!PermissionUtils.checkMandatoryPermission(context, android.Manifest.permission.INTERNET))
			return;
		if (!PermissionUtils.checkMandatoryPermission(context, android.Manifest.permission.ACCESS_NETWORK_STATE))
			return;
		if (!PermissionUtils.checkMandatoryPermission(context, android.Manifest.permission.GET_TASKS))
			return;
		if (!PermissionUtils.checkMandatoryPermission(context, android.Manifest.permission.VIBRATE))
			return;
		if (!PermissionUtils.checkMandatoryPermission(context, android.Manifest.permission.WAKE_LOCK))
			return;

		// On an emulator the receive-permission check and d.a are skipped, but d.b still runs.
		if (!PushLibraryManager.getInstance().isEmulator()) {

			// check Mandatory Permission(GCM)
			if (!PermissionUtils.checkMandatoryPermission(context, "com.google.android.c2dm.permission.RECEIVE"))
				return;

			// check GCM-lib
			d.a(context);
		}

		d.b(context);

		// Reached only after all permission and OS checks succeed.
		initialized = true;
	}

	public void finalizeLibrary() {
		PushLibraryManager.getInstance().finish();
	}

	/**
	 * PushLibrary 버전을 반환한다.
	 */
	public String getVersion() {
		return MobilePushLibraryAndroidMeta.getVersion();
	}

	/**
	 * Push Notification Server에 AppId등록과정을 진행한다.
	 * 
	 * @param intent
	 *            Bundle 키 : sender, 값 : sender value
	 */
	public void registerForPushNoti(final Context context, final Intent intent) {
		if (context == null || intent == null) {
			Log.e(getClass().getSimpleName(), "context or intent param is null!");
			return;
		}

		final Bundle applicationInfoMetaBundle = intent.getExtras();

		// The thread is built on every call but started only if no registration is running; a call
		// made meanwhile is dropped, not queued.
		final Thread registerThread = new Thread(new GcmRegistrationTask(this, context, applicationInfoMetaBundle));
		if (registering != null && !registering.getAndSet(true))
			registerThread.start();
	}

	/**
	 * Push Notification Server에 AppId등록과정을 진행한다. (푸시노티피케이션과
	 * 동일한 Device Token으로 AOM도 사용하고자 하는 경우)
	 * 
	 * @param intent
	 *            Bundle 키 : appId, 값 : appId(AppId Scheme) Bundle
	 *            키 : package, 값 : package 명
	 */
	public void registerForAom(final Context context, final Intent intent) {
		if (context == null || intent == null) {
			Log.e(getClass().getSimpleName(), "context or intent param is null!");
			return;
		}

		final Bundle applicationInfoMetaBundle = intent.getExtras();

		// Shares the flag with registerForPushNoti, so a GCM and an AOM registration never run at
		// the same time.
		final Thread registerThread = new Thread(new AomRegistrationTask(this, context, applicationInfoMetaBundle));
		if (registering != null && !registering.getAndSet(true))
			registerThread.start();
	}

	@Deprecated
	public void registerForAom(final Context context) throws PushNotiException {
		throw new PushNotiException("use instead registerForAom(final Context context, final Intent intent)");
	}

	/**
	 * Push Notification의 AppId해지과정을 진행한다.
	 */
	public void unregisterForPushNoti(final Context context, final boolean unregisterForGcm) throws PushNotiException {
		if (context == null) {
			throw new PushNotiException("context is null");
		}

		// Device Token 삭제
		PushLibraryManager.getInstance().clearDeviceToken(context);

		// GCM Server에서 Unregistration을 진행한다.
		if (unregisterForGcm && initialized) {
			d.c(context);
		}
	}

	/**
	 * AOM의 AppId해지과정을 진행한다. (푸시노티피케이션과 동일한
	 * Device Token으로 AOM도 사용하고자 하는 경우)
	 */
	public void unregisterForAom(final Context context, final boolean removeReceiver) throws PushNotiException {
		if (context == null) {
			throw new PushNotiException("context is null");
		}

		// Device Token 삭제
		PushLibraryManager.getInstance().clearDeviceToken(context);

		// receiver disable 후 AOM unregister
		// Manifest에 com.skt.aom.permission.AOM_RECEIVE 권한 선언시
		if (PermissionUtils.hasPermission(context, "com.skt.aom.permission.AOM_RECEIVE")) {
			disableReciver(context, "aom");
			PushNotiAOMManager.getInstance().unregister(context);
		}
	}

	/**
	 * 디바이스에 대한 Unique Bundle Id를 받아온다.
	 * 
	 * @return Bundle id
	 */
	synchronized public String getUniqueBundleId(final Context context) {
		if (cachedBundleId == null) {
			final File installation = new File(context.getFilesDir(), "INSTALLATION");
			try {
				if (!installation.exists()) {
					writeInstallationId(installation);
				}
				// Reads back from the file even right after writing, so the cache always matches
				// the stored bytes.
				cachedBundleId = readInstallationId(installation);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		return cachedBundleId;
	}

	private String readInstallationId(final File installationFile) throws IOException {
		final RandomAccessFile randomFile = new RandomAccessFile(installationFile, "r");
		final byte[] bytes = new byte[(int) randomFile.length()];
		randomFile.readFully(bytes);
		randomFile.close();

		// Uses the platform default charset, as writeInstallationId does.
		return new String(bytes);
	}

	private void writeInstallationId(final File installationFile) throws IOException {
		final FileOutputStream out = new FileOutputStream(installationFile);
		final String id = UUID.randomUUID().toString();
		out.write(id.getBytes());
		out.close();
	}

	/**
	 * Device Token을 반환한다
	 * 
	 * @param type
	 *            gcm - GCM / aom - AOM
	 */
	public String getPushNotiDeviceToken(final Context context, final String type) {
		return PushLibraryManager.getInstance().getPushNotiDeviceToken(context, type);
	}

	/**
	 * Notification 알림을 띄운다
	 * 
	 * @param id
	 *            notification id
	 * @param notification
	 *            notificatin object
	 * @param notiParams
	 *            param
	 */
	public void showNotification(final Context context, final int id, final Notification notification,
			final NotificationParams notiParams) {
		final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		final PowerManager.WakeLock wakeLock = powerManager.newWakeLock(notiParams.getWakeLockFlag(),
				"pushLibrary tag");
		// The wake lock releases itself after 10 seconds (10 * 1000 ms), so no release call is
		// needed.
		wakeLock.acquire(10 * 1000);
		notificationManager.notify(id, notification);
	}

	/**
	 * 기본 Notification 객체를 반환한다
	 * 
	 * @param iconRes
	 *            아이콘
	 * @param tickerText
	 *            contentTitle로 사용된다
	 * @param contentTitle
	 *            tickerText 및 contentText로 사용된다
	 * @param intent
	 *            notification을 clicked시 수행할 intent
	 * @param vibrator
	 *            진동 flag
	 * @param flag
	 *            PendingIntent에 대한 flag
	 * @param requestCode
	 *            PendingIntent의 requestCode
	 * @param led
	 *            사운드 flag
	 */
	public Notification getDefaultNotification(final Context context, final int iconRes, final String tickerText,
			final String contentTitle, final Intent intent, final boolean vibrator, final int flag,
			final int requestCode, final boolean led) {

		Notification notification = null;
		long when = System.currentTimeMillis();

		PendingIntent notificationIntent = PendingIntent.getActivity(context, requestCode, intent, flag);

		// The deprecated constructor is used only below API 16, where Notification.Builder.build()
		// does not exist.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
			// tickerText becomes the content title and contentTitle becomes the ticker and content
			// text, as the javadoc states.
			notification = new Notification(iconRes, contentTitle, when);
			notification.setLatestEventInfo(context, tickerText, contentTitle, notificationIntent);
		} else {
			Notification.Builder builder = new Notification.Builder(context).setSmallIcon(iconRes)
					.setContentTitle(tickerText).setContentText(contentTitle).setContentIntent(notificationIntent);

			notification = builder.build();
		}

		// vibrator
		if (vibrator) {
			// Pattern: wait 100 ms, vibrate 250 ms, pause 100 ms, vibrate 500 ms.
			notification.vibrate = new long[] { 100L, 250L, 100L, 500L };
		}

		// sound
		if (led) {
			notification.defaults |= Notification.DEFAULT_SOUND;
		}

		// led
		notification.ledARGB = 0xFFFF0000;
		notification.ledOnMS = 0;
		notification.ledOffMS = 1;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;

		// default led
		notification.defaults |= Notification.DEFAULT_LIGHTS;

		return notification;
	}

	/**
	 * Broad Cast Receiver 활성화
	 * 
	 * @param type
	 *            gcm - GCM / aom - AOM
	 */
	public void enableReciver(final Context context, final String type) {
		final PackageManager pm = context.getPackageManager();
		ComponentName componentName = null;

		if ("gcm".equals(type)) {
			componentName = new ComponentName(context, com.google.android.a.b.class);
		} else if ("aom".equals(type)) {
			if (PermissionUtils.hasPermission(context, "com.skt.aom.permission.AOM_RECEIVE")) {
				componentName = new ComponentName(context, PushNotiAOMReceiver.class);
			}
		}

		if (componentName != null) {
			pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
					PackageManager.DONT_KILL_APP);
		}
	}

	/**
	 * Broad Cast Receiver 비활성화
	 * 
	 * @param type
	 *            gcm - GCM / aom - AOM
	 */
	public void disableReciver(final Context context, final String type) {
		final PackageManager pm = context.getPackageManager();
		ComponentName componentName = null;

		if ("gcm".equals(type)) {
			componentName = new ComponentName(context, com.google.android.a.b.class);
		} else if ("aom".equals(type)) {
			if (PermissionUtils.hasPermission(context, "com.skt.aom.permission.AOM_RECEIVE")) {
				componentName = new ComponentName(context, PushNotiAOMReceiver.class);
			}
		}

		if (componentName != null) {
			pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
					PackageManager.DONT_KILL_APP);
		}
	}

	/**
	 * 현재 device token을 체크한다
	 * 
	 * @param deviceToken
	 *            값
	 * @return True - gcm 또는 aom 중 하나의 값과 같을 시 / False - gcm 또는 aom 모두 다를 시
	 */
	public boolean checkDeviceToken(final Context context, final String deviceToken) {
		boolean result = false;

		if (deviceToken != null) {
			if (deviceToken.equals(getPushNotiDeviceToken(context, "gcm"))) {
				result = true;
			} else if (deviceToken.equals(getPushNotiDeviceToken(context, "aom"))) {
				result = true;
			}
		}

		return result;
	}

}
