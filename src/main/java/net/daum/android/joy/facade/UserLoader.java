/*
 * Retrying task that fetches one user by id through UserRepository.getUser when it runs.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.callback.RetryTask;
import net.daum.android.joy.model.User;

class UserLoader extends RetryTask {
    final UserRepository repository;
    private final String userId;

    @Override
    protected Object cancelTask() {
        // The User from fetchUser is returned as Object, the type this override declares.
        return fetchUser();
    }

    protected UserLoader(UserRepository repository, Context context, String userId) {
        super(context, 1);
        this.repository = repository;
        this.userId = userId;
    }

    protected User fetchUser() {
        return repository.getUser(userId);
    }
}
