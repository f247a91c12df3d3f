package net.daum.mf.common.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import net.daum.mf.misc.AppVersion;

/**
 * HTTP helpers shared by the library's clients.
 */
public final class HttpProtocolUtils {

	private HttpProtocolUtils() {
	}

	/**
	 * e.g. "joy/1.2.0 (Linux; U; Android 4.4.2; ko-KR; SHV-E300S)". Without a service name the
	 * package name is used; without a version name the "/version" part is left out.
	 */
	public static String getUserAgent(Context context, String serviceName) {
		String name = TextUtils.isEmpty(serviceName) ? context.getPackageName() : serviceName;
		String version = AppVersion.getVersion(context);
		StringBuilder builder = new StringBuilder(name);
		if (!TextUtils.isEmpty(version)) {
			builder.append('/').append(version);
		}
		Locale locale = Locale.getDefault();
		builder.append(String.format(" (Linux; U; Android %s; %s-%s; %s)", Build.VERSION.RELEASE,
				locale.getLanguage(), locale.getCountry(), Build.MODEL));
		return builder.toString();
	}
}
