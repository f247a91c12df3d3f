/*
 * Base activity that ties a FacebookSessionHelper to the activity lifecycle and passes Facebook
 * session changes to the abstract onSessionStateChanged. The constructor creates a
 * FacebookSessionListener for this activity. onCreate gives that listener to the helper, along
 * with the user_birthday and xmpp_login permissions. Each other overridden callback calls super
 * first and then the helper's method of the same name. onResume also replays the current session's
 * state to subclasses before the helper resumes.
 */
package net.daum.android.joy.gui.register;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.SessionState;

import java.util.Arrays;

import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.gui.common.FacebookSessionHelper;

public abstract class FacebookBaseActivity extends JoyFragmentBaseActivity {
	/**
	 * Created in the constructor so it already exists when onCreate builds the helper.
	 */
	private com.facebook.bf sessionCallback;
	protected FacebookSessionHelper facebookLoginHelper;

	public FacebookBaseActivity() {
		sessionCallback = new FacebookSessionListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		facebookLoginHelper = new FacebookSessionHelper(this, sessionCallback);
		facebookLoginHelper.setPermissions(Arrays.asList("user_birthday", "xmpp_login"));
		facebookLoginHelper.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Session session = Session.j();
		// A null session, or one failing both checks, is skipped; otherwise its state is replayed
		// with a null exception.
		if (session != null && (session.a() || session.b())) {
			onSessionStateChanged(session, session.c(), null);
		}
		this.facebookLoginHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		facebookLoginHelper.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		facebookLoginHelper.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		facebookLoginHelper.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		facebookLoginHelper.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		facebookLoginHelper.onActivityResult(requestCode, resultCode, data);
	}

	protected abstract void onSessionStateChanged(Session session, SessionState state, Exception exception);
}
