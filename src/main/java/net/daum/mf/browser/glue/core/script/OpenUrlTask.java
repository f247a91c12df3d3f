/*
 * Runs on the main thread after setTarget posts it. It opens the URL with an ACTION_VIEW intent
 * through the loader's context, and logs any failure, including a missing handler, instead of
 * throwing.
 */
package net.daum.mf.browser.glue.core.script;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

class OpenUrlTask implements Runnable {
	final GlueLoader loader;
	final String url;
	
	OpenUrlTask(GlueLoader loader, String url) {
		this.loader = loader;
		this.url = url;
	}
	
	@Override
	public void run() {
		try {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			loader.context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			GlueLoader.log.error(null, e);
		} catch (Exception e) {
			GlueLoader.log.error(null, e);
		}
	}
}
