/*
 * Hosts a BrowserView inside a container layout. onActivityCreated creates the view, adds it to
 * container and loads url; later lifecycle callbacks forward resume, pause, low-memory and destroy
 * to it. Both container and url must be set before onActivityCreated runs.
 */
package net.daum.android.joy.gui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import net.daum.mf.browser.BrowserView;

public class BrowserFragment extends Fragment {
	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(BrowserFragment.class);
	protected String url;
	protected FrameLayout container;// ViewId에 필요함.
	protected BrowserView browserView;

	@Override
	public void onActivityCreated(Bundle state) {
		super.onActivityCreated(state);

		browserView = new BrowserView(getActivity());
		browserView.setBuiltInLoadingControl(false);
		addBrowserView(browserView);
		loadUrl(url);
	}

	protected void addBrowserView(BrowserView browserView) {
		container.addView(browserView);
	}

	@Override
	public void onResume() {
		// browserView exists only after onActivityCreated, so each forwarding callback checks it
		// for null first.
		if (browserView != null) {
			browserView.onResume();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		if (browserView != null) {
			browserView.onPause();
		}
		super.onPause();
	}

	@Override
	public void onLowMemory() {

		if (browserView != null) {
			browserView.freeMemory();
		}
		super.onLowMemory();
	}

	@Override
	public void onDestroy() {
		if (browserView != null) {
			browserView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Blank or null URLs are ignored. A non-blank one needs browserView to exist, so call this
	 * only after onActivityCreated.
	 */
	public void loadUrl(String url) {
		if (org.apache.commons.lang.StringUtils.isNotBlank(url)) {
			logger.debug("loadUrl : {}", url);
			browserView.loadUrl(url);
		}
	}

}
