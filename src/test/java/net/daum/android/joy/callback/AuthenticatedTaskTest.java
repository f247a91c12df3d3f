/*
 * Checks how an AuthenticatedTask reacts to a 401 from the API replacement, run directly through
 * runInBackground instead of on a thread. Each test builds a task whose cancelTask loads a user
 * profile through the app's user repository. The tests cover three cases: no login at all, an
 * expired session with a good refresh token, and an expired session with a refused refresh token.
 * They check the result or the UNAUTHORIZED exception, the stored refresh token and login state,
 * and which activity is started next.
 */
package net.daum.android.joy.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.TestAccounts;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.model.User;
import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.rest.JoyRestClientException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.springframework.http.HttpStatus;

import server.JoyTestRunner;

@RunWith(JoyTestRunner.class)
public class AuthenticatedTaskTest {

    private JoyBaseApplication application;
    private UserRepository users;

    @Before
    public void setUp() {
        application = JoyBaseApplication.getInstance();
        users = AppUserRepository.getInstance(application);
    }

    /**
     * A fresh Robolectric activity is built and set up for each task, and cancelTask is the one
     * hook overridden. The returned profile or the thrown JoyRestClientException is therefore what
     * runInBackground yields for a single getUser call.
     */
    private AuthenticatedTask<User> loadProfile(final String userId) {
        return new AuthenticatedTask<User>(Robolectric.buildActivity(Activity.class).setup().get()) {
            @Override
            protected User cancelTask() {
                return users.getUser(userId);
            }
        };
    }

    @Test
    public void logsOutAndFailsWithoutRequestWhenNotLoggedIn() {
        // A refresh token with no saved login: the task is expected to fail with 401 and wipe the
        // token to an empty string, not send the left-over token.
        application.saveRefreshToken("left-over");
        try {
            loadProfile("1").runInBackground(new Void[0]);
            fail();
        } catch (JoyRestClientException e) {
            assertEquals(HttpStatus.UNAUTHORIZED, e.getStatusCode());
        }
        assertEquals("", application.getRefreshToken());
    }

    @Test
    public void refreshesTheTokenOnceAfter401AndRepeatsTheRequest() {
        UserToken token = TestAccounts.signUp("Tester", "+821011110001");
        // signUp saved a real login; expiring the server's sessions makes the first getUser answer
        // 401, so getting "Tester" back shows the refresh and the repeated request went through.
        JoyTestRunner.SERVERS.api.expireSessions();

        User me = loadProfile(token.id).runInBackground(new Void[0]);

        assertEquals("Tester", me.name);
        assertTrue(application.isLoggedIn());
    }

    @Test
    public void logsOutWhenTheRefreshIsRefused() {
        UserToken token = TestAccounts.signUp("Tester", "+821011110002");
        JoyTestRunner.SERVERS.api.expireSessions();
        // The session is expired and the refresh token is replaced by one the server will not
        // accept, so the refresh itself fails. The task must then log out and open the posting
        // list activity.
        application.saveRefreshToken("not-a-token");
        try {
            loadProfile(token.id).runInBackground(new Void[0]);
            fail();
        } catch (JoyRestClientException e) {
            assertEquals(HttpStatus.UNAUTHORIZED, e.getStatusCode());
        }
        assertFalse(application.isLoggedIn());
        assertEquals(PostingListActivity_.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }
}
