/*
 * Reads the install referrer extra as key=value pairs joined by ampersands, and reports it only
 * when it mentions utm_source. The source becomes the action and the medium the label of a
 * campaign-install event. An invite_key pair instead stores the key as the current screen name and
 * raises an invite-install event. Any exception is logged and tracked as an InstallReferer error.
 */
package net.daum.android.joy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.net.URLDecoder;

import org.apache.commons.lang.StringUtils;

public class InstallRefererReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String referrer = intent.getStringExtra("referrer");
			
			// StringUtils.contains is null-safe, so a missing extra is simply skipped.
			if (StringUtils.contains(referrer, "utm_source")) {
				String source = "";
				String medium = "";
				
		        String[] keyValues = StringUtils.split(referrer, "&");
		        for (String keyValue : keyValues) {
		        	String[] pair = StringUtils.split(keyValue, "=");
		        	String key = pair[0];
		        	String value = pair[1];
		        	// Each value is URL-decoded here, and source and medium once more with
		        	// Uri.decode; a failed decode keeps the raw text, so utm_source=news%20letter
		        	// gives the action "news letter".
		        	try { value = URLDecoder.decode(value, "utf-8"); } catch(Exception ignore) {}
		        	if ("utm_source".equalsIgnoreCase(key)) {
		        		source = Uri.decode(value);
					} else if ("utm_medium".equalsIgnoreCase(key)) {
		        		medium = Uri.decode(value);
					} else if ("invite_key".equalsIgnoreCase(key)) {
						handleInviteKey(value);
					}
		        }
		        if (StringUtils.isNotBlank(source)) {
			        String category = "캠페인 인스톨";
					JoyBaseApplication.trackEvent(category, source, medium, null);
		        }
			}
		} catch (Exception e) {
			Log.e("tag", e.toString(), e);
			JoyBaseApplication.trackError("InstallReferer", "Error", e, null);
		}
	}

	private void handleInviteKey(String inviteKey) {
		JoyBaseApplication.setCurrentScreenName(inviteKey);
		
		String category = "초대 링크를 통한 인스톨";
		JoyBaseApplication.trackEvent(category, "Install", "", null);
	}
	
}
