/*
 * Shows a web page in a WebViewFragment placed into webViewLayout, with an optional text bar.
 * onStart tracks the screen under its URL, and updateTextView hides the bar when text is blank.
 */
package net.daum.android.joy.gui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.SimpleTitleBar;

public class WebViewActivity extends JoyFragmentBaseActivity {
	
	TextView textView;
	SimpleTitleBar container;
	String url;
	String text;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// url is read right after super.onCreate and copied into the fragment's arguments, so it
		// must hold its value by then.
		BrowserFragment webViewFragment = WebViewFragment.builder().setUrl(url).build();
		getSupportFragmentManager().beginTransaction().replace(R.id.webViewLayout, webViewFragment, "WebViewFragment").commit();
	}

	@Override
	public void onStart() {
		super.onStart();
		trackScreen(url);
	}

	@Override
	public boolean shouldSkipTracking() {
		return true;
	}
	
	void updateTextView() {
		if (org.apache.commons.lang.StringUtils.isBlank(text)) {
			container.setVisibility(View.GONE);
		} else {
			container.setVisibility(View.VISIBLE);
			textView.setText(text);
		}
	}
}
