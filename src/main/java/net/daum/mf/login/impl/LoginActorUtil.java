package net.daum.mf.login.impl;

import android.os.Build;

import net.daum.mf.common.net.WebClient;

public class LoginActorUtil {
	static void applyKeepAlive(WebClient client, boolean usingKeepAlive) {
		// the keep-alive setting is left untouched on this device model
		if (!Build.MODEL.equalsIgnoreCase("IM-A830S")) {
			client.setKeepAlive(usingKeepAlive);
		}
	}
}
