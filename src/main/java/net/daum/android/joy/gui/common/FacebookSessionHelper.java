/*
 * Keeps a Facebook SDK Session for one Activity: the host forwards its lifecycle callbacks to the
 * like-named methods here, which pass them to the bm helper built in the constructor. init() or
 * openSession() reuses or opens the current Session with the permissions from setPermissions and
 * reports through the bf callback. onCreate must run before onResume and onStop, because they use
 * the WebView it creates.
 */
package net.daum.android.joy.gui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.facebook.Session;
import com.facebook.SessionLoginBehavior;
import com.facebook.bd;
import com.facebook.bf;
import com.facebook.bm;

import java.util.ArrayList;
import java.util.List;

/**
 * facebook session 을 열고 Activity lifecycle 에 맞추어 처리하는 Helper class.<br/>
 */
public class FacebookSessionHelper {
	
	private List<String> permissions;
	private bf statusCallback;
	private bm uiHelper;
	private WebView webView;
	private boolean resumed;
	private final Activity activity;
	
	public FacebookSessionHelper(Activity activity, bf statusCallback) {
		this.activity = activity;
		this.statusCallback = statusCallback;
		this.uiHelper = new bm(activity, statusCallback);
	}
	
	public void setPermissions(List<String> permissions) {
		this.permissions = permissions;	
	}
	
	public void openSession() {
		Session session = Session.j();
		
		if (session != null && session.a()) {
			
			// An empty permissions list is contained in any collection, so in that case the
			// callback is invoked directly. Otherwise the whole permissions list is requested
			// again on the existing session.
			if (session.g().containsAll(permissions)) {
				if(this.statusCallback != null) {
					this.statusCallback.a(session, session.c(), null);
				}
			} else {
				session.a(new Session.NewPermissionsRequest(this.activity, permissions));
			}
		} else {
			
			// A new session is built and made current when there is none or when session.c().b()
			// holds. The open request below is sent only while session.a() is false.
			if (session == null || session.c().b()) {
				session = new bd(this.activity).a();
				Session.a(session);
			}
			
			if(!session.a()) {
				Session.OpenRequest request = new Session.OpenRequest(this.activity);
				request.b(permissions);
				request.b(SessionLoginBehavior.SSO_WITH_FALLBACK);
				session.a(request);
			}
		}
	}

	/**
	 * Opens the session with the permissions set so far (none when setPermissions was not called).
	 */
	public void init() {
		if (this.permissions == null) {
			this.permissions = new ArrayList<String>();
		}
		openSession();
	}

	/** True while the active session is open. */
	public boolean isSessionOpen() {
		Session session = Session.j();
		return session != null && session.a();
	}

	public boolean isResumed() {
		return this.resumed;
	}
	
	public void onCreate(Bundle savedInstanceState) {
		this.uiHelper.a(savedInstanceState);
	    
		Session session = Session.j();
	    if (session != null) {
	    	session.i();
	    }
	    
	    /* resume, stop 시 timer 를 제어하기 위한 webview 를 미리 생성해놓음. */
	    this.webView = new WebView(this.activity);
	}
	
	public void onResume() {
		this.resumed = true;
		// Pausing and resuming WebView timers affects every WebView in the process, so this single
		// instance is enough to control them.
		this.webView.resumeTimers();
	    this.uiHelper.a();
	}
	
	public void onPause() {
	    this.uiHelper.b();
	    // resumed is true only between onResume and onPause.
	    this.resumed = false;
	}
	
	public void onStop() {
		this.webView.pauseTimers();
		this.uiHelper.d();
	}
	
	public void onDestroy() {
	    this.uiHelper.c();

	}
	
	public void onSaveInstanceState(Bundle outState) {
		this.uiHelper.b(outState);
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    this.uiHelper.a(requestCode, resultCode, data);
	}

}
