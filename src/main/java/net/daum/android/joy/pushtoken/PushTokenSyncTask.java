/*
 * Gives a ready-to-run PushTokenRegisterTask. The private constructor, reached through create,
 * calls logout, which fills the inherited preferences and tokenService from the given context so
 * the task can run once a token is set.
 */
package net.daum.android.joy.pushtoken;

import android.content.Context;

import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.utils.JoyPreferences;

public final class PushTokenSyncTask extends PushTokenRegisterTask {
    /**
     * Stored in the constructor so logout, which runs from that constructor, has a context to
     * build preferences and the repository from.
     */
    private Context context2;

    private PushTokenSyncTask(Context context) {
        super(context);
        this.context2 = context;
        logout();
    }

    public static PushTokenSyncTask create(Context context) {
        return new PushTokenSyncTask(context);
    }

    private void logout() {
        preferences = new JoyPreferences(context2);
        tokenService = AppUserRepository.getInstance(context2);
    }
}
