// Stands in for Facebook SDK 3 Session (no Facebook login): opening always succeeds with a fixed test access token; the /me user and friends come from the settable test profile.
package com.facebook;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Session {

    public static final String TEST_ACCESS_TOKEN = "facebook-test-access-token";

    private static Session activeSession;
    private static String testAccessToken = TEST_ACCESS_TOKEN;
    private static GraphUser testUser = user("100000000000001", "Test User", "01/02/1990");
    private static List<GraphUser> testFriends = new ArrayList<GraphUser>(Collections.singletonList(
            user("100000000000002", "Test Friend", null)));

    private final List<bf> callbacks = new CopyOnWriteArrayList<bf>();
    private final List<String> permissions = new ArrayList<String>();
    private SessionState state = SessionState.CREATED;
    private String accessToken;

    /** getActiveSession */
    public static Session j() {
        return activeSession;
    }

    /** setActiveSession */
    public static void a(Session session) {
        activeSession = session;
    }

    /** isOpened */
    public boolean a() {
        return state.a();
    }

    /** isClosed */
    public boolean b() {
        return state.b();
    }

    /** getState */
    public SessionState c() {
        return state;
    }

    /** getAccessToken */
    public String e() {
        return accessToken;
    }

    /** getPermissions */
    public List<String> g() {
        return Collections.unmodifiableList(permissions);
    }

    /** Called on the active session when a screen that uses it is created; nothing to refresh here. */
    public void i() {
    }

    /** openForRead: opens with the test access token. */
    public void a(OpenRequest request) {
        if (request.permissions != null) {
            addPermissions(request.permissions);
        }
        // The SDK passes through OPENING and a login screen and throws for a session that is
        // already open; this stub goes straight to OPENED from any state.
        accessToken = testAccessToken;
        changeState(SessionState.OPENED);
    }

    /** requestNewReadPermissions: granted at once. */
    public void a(NewPermissionsRequest request) {
        // Granted in any state with no permission dialog, whereas the SDK throws unless the
        // session is open.
        addPermissions(request.permissions);
        changeState(SessionState.OPENED_TOKEN_UPDATED);
    }

    public void close() {
        // Always CLOSED here, whereas the SDK closes a session that never opened as
        // CLOSED_LOGIN_FAILED.
        changeState(SessionState.CLOSED);
    }

    void addCallback(bf callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    void removeCallback(bf callback) {
        callbacks.remove(callback);
    }

    private void addPermissions(List<String> requested) {
        for (String permission : requested) {
            if (!permissions.contains(permission)) {
                permissions.add(permission);
            }
        }
    }

    /** Reports the new state to the callbacks on the main thread, as the SDK does. */
    private void changeState(final SessionState newState) {
        state = newState;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (bf callback : callbacks) {
                    callback.a(Session.this, newState, null);
                }
            }
        });
    }

    public static void setTestAccessToken(String token) {
        testAccessToken = token;
    }

    public static GraphUser getTestUser() {
        return testUser;
    }

    /** Sets the /me user; birthday as MM/dd/yyyy or null. */
    public static void setTestUser(String id, String name, String birthday) {
        testUser = user(id, name, birthday);
    }

    public static List<GraphUser> getTestFriends() {
        return testFriends;
    }

    public static void setTestFriends(List<GraphUser> friends) {
        testFriends = new ArrayList<GraphUser>(friends);
    }

    public static GraphUser user(final String id, final String name, final String birthday) {
        return new GraphUser() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getBirthday() {
                return birthday;
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }

    public static class OpenRequest {
        List<String> permissions;
        SessionLoginBehavior loginBehavior = SessionLoginBehavior.SSO_WITH_FALLBACK;

        public OpenRequest(Activity activity) {
        }

        /** setPermissions */
        public OpenRequest b(List<String> permissions) {
            this.permissions = permissions;
            return this;
        }

        /** setLoginBehavior */
        public OpenRequest b(SessionLoginBehavior loginBehavior) {
            this.loginBehavior = loginBehavior;
            return this;
        }
    }

    public static class NewPermissionsRequest {
        final List<String> permissions;

        public NewPermissionsRequest(Activity activity, List<String> permissions) {
            this.permissions = permissions;
        }
    }
}
