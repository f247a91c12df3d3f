/*
 * Hosts a single BrowserView as its whole content and forwards lifecycle, memory, back and result
 * events to it. On create and on each new intent it loads the URL from the "url" extra, or the
 * default home page. Subclasses hook in through initBrowser, called before the view exists, and
 * onBrowserViewCreated, called before the view is attached.
 */
package net.daum.mf.browser;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import net.daum.mf.tiara.TiaraBaseActivity;

public class BrowserActivity extends TiaraBaseActivity {

	public static final String LOAD_URL = "url";
	
	protected BrowserView browserView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			// Hardware acceleration is requested on HONEYCOMB and later.
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		
		initBrowser();
		
		browserView = new BrowserView(this);
		
		onBrowserViewCreated(browserView);
		
		setContentView(browserView);
		
		loadIntentUrl(getIntent());
	}
	
	@Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		loadIntentUrl(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		browserView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		browserView.onPause();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		browserView.destroy();
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		browserView.freeMemory();
	}
	
	@Override
	public void onBackPressed() {
		// The view gets the back key first; the activity handles it only when the view does not
		// consume it.
		if(!browserView.onBackPressed()){
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if(browserView.onActivityResult_2(requestCode, resultCode, intent)){
			return;
		}
	}	
	
	protected void initBrowser(){
		
	}
	
	protected void onBrowserViewCreated(BrowserView browserView){
		
	}
	
	private void loadIntentUrl(Intent intent){
    	String url = intent.getStringExtra(LOAD_URL);
    	// An empty or missing extra falls back to the default home URL from the settings.
    	if(TextUtils.isEmpty(url)){
    		browserView.getWebView().loadUrl(BrowserSettingsManager.getInstance().getDefaultHomeUrl());
    	} else {
    		browserView.getWebView().loadUrl(url);
    	}
	}
}
