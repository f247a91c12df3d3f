/*
 * Adapter that passes each Facebook session callback, with its session, state and exception,
 * unchanged to the activity's onSessionStateChanged.
 */
package net.daum.android.joy.gui.register;

import com.facebook.Session;
import com.facebook.SessionState;

class FacebookSessionListener implements com.facebook.bf {

    final FacebookBaseActivity handler;


    FacebookSessionListener(FacebookBaseActivity handler) {
        this.handler = handler;
    }

    @Override
    public void a(Session session, SessionState state, Exception exception) {
        handler.onSessionStateChanged(session, state, exception);
    }
}
