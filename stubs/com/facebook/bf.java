// Stands in for com.facebook.bf, the obfuscated Facebook SDK 3 Session.StatusCallback: a(session, state, exception) is call.
package com.facebook;

public interface bf {

    void a(Session session, SessionState state, Exception exception);
}
