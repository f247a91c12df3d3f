/*
 * Holds the wake-lock flag that showNotification passes to PowerManager.newWakeLock.
 */
package net.daum.mf.push;

import android.os.PowerManager;

public class NotificationParams {
	private int wakeLockFlag;

	public int getWakeLockFlag() {
		return wakeLockFlag;
	}

	public void setWakeLockFlag(int wakeLockFlag) {
		this.wakeLockFlag = wakeLockFlag;
	}

	public static interface WakeLockFlag {
		public static final int CPU_ONLY = PowerManager.PARTIAL_WAKE_LOCK;
		/**
		 * Dims the screen and also wakes the device when acquired.
		 */
		public static final int CPU_SCREEN = PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP;
	}
}
