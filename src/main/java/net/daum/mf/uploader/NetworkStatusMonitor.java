/*
 * Tracks wifi and mobile connectivity in one static state shared by all instances and reports it
 * to a single listener. It handles only connectivity broadcasts delivered with the library's
 * application context. From WIFI_CONNECTED the state can only move to WIFI_DISCONNECTED, and from
 * MOBILE_CONNECTED only to MOBILE_DISCONNECTED. From any other state, a connected wifi wins over a
 * connected mobile network. For example, if wifi drops while mobile is up, one broadcast gives
 * WIFI_DISCONNECTED and the next gives MOBILE_CONNECTED.
 */
package net.daum.mf.uploader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.daum.mf.uploader.impl.client.UploadDataManager;

/**
 * 네트워크상태 모니터링 브로드캐스트 리시버
 *
 */
public class NetworkStatusMonitor extends BroadcastReceiver{
	
	public static final int STATE_NONE = 0;
	public static final int STATE_WIFI_CONNECTED = 1;
	public static final int STATE_MOBILE_CONNECTED = 2;
	public static final int STATE_WIFI_DISCONNECTED = 3;
	public static final int STATE_MOBILE_DISCONNECTED = 4;
	
	/**
	 * Static, so every instance and every caller sees the same value, and it survives
	 * re-registration of the receiver.
	 */
	public static int state = STATE_NONE;
	
	private NetworkStatusListener listener = null;
	
	/**
	 * 생성자
	 */
	public NetworkStatusMonitor() {}
	
	public void setNetworkStatusListener(NetworkStatusListener listener) {
		this.listener = listener;
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context cxt, Intent intent) {
		// Identity comparison: a broadcast delivered with any other Context object is ignored
		// entirely.
		if(cxt == MobileUploaderLibrary.getInstance().getAppContext() &&
				intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

			ConnectivityManager cm = (ConnectivityManager)cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
			android.net.NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			android.net.NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			
			if(state == STATE_WIFI_CONNECTED) {
				// DISCONNECTING counts as lost too, so the state changes before the wifi link is
				// fully down. A switch to mobile is not seen while wifi stays connected.
				if(wifiInfo != null && (wifiInfo.getState() == NetworkInfo.State.DISCONNECTED || wifiInfo.getState() == NetworkInfo.State.DISCONNECTING)) {
					state = STATE_WIFI_DISCONNECTED;
				}
			} else if(state == STATE_MOBILE_CONNECTED) {
				if(mobileInfo != null && (mobileInfo.getState() == NetworkInfo.State.DISCONNECTED || mobileInfo.getState() == NetworkInfo.State.DISCONNECTING)) {
					state = STATE_MOBILE_DISCONNECTED;
				}
			} else {
				// No connected network leaves NONE or a DISCONNECTED state unchanged.
				if(wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
					state = STATE_WIFI_CONNECTED;
				} else if(mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
					state = STATE_MOBILE_CONNECTED;
				}
			}
			
			// 업로드 대기 중인 데이터가 있을 때만 리스너에 알린다.
			if(UploadDataManager.getInstance().uploadDataReferenceList.size() > 0) {
				// Called on every qualifying broadcast, even when state did not change. A listener
				// must be set before pending uploads exist, or this call fails on null.
				listener.onNetworkStatusChanged(state);
			}
		}
	}

	public interface NetworkStatusListener {
		
		/**
		 * 이 메서드를 구현해 네트워크 연결상태를 받아 업로드 관리를 한다.<br>네트워크 연결상태는:<br>
		 * NetworkStatusMonitor.STATE_NONE（==0）, <br>
		 * NetworkStatusMonitor.STATE_WIFI_CONNECTED（==1）, <br>
		 * NetworkStatusMonitor.STATE_MOBILE_CONNECTED （==2）, <br>
		 * NetworkStatusMonitor.STATE_WIFI_DISCONNECTED（==3）,<br>
		 * NetworkStatusMonitor.STATE_MOBILE_DISCONNECTED（==4）中的一种。
		 * 
		 * @param state	네트워크 연결 상태
		 * 
		 */
		public void onNetworkStatusChanged(int state);
	}
}
