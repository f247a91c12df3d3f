/*
 * Provides one process-wide UserRepository wired to a StoryApiImpl as its userApi, plus the
 * application as its session. It is created on the first getInstance call and shared after that.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.rest.ApiRequestPostProcessorSingleton_;
import net.daum.android.joy.rest.api.StoryApiImpl;

public final class AppUserRepository extends UserRepository {
    private static AppUserRepository instance;

    private Context context;

    private AppUserRepository(Context context) {
        this.context = context;
    }

    public static AppUserRepository getInstance(Context context) {
        if (instance == null) {
            org.androidannotations.api.view.OnViewChangedNotifier oldContextHolder;
            // Swaps the global notifier for null during construction; the saved one is restored
            // after initialize.
            oldContextHolder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            instance = new AppUserRepository(context.getApplicationContext());
            instance.initialize();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(oldContextHolder);
        }
        return instance;
    }

    private void initialize() {
        // session supplies the device id, user id and refresh token, and it is the context passed
        // to the push library in UserRepository.
        session = JoyApplication_.getApplicationInstance();
        userApi = new StoryApiImpl(context);
        restClient = ApiRequestPostProcessorSingleton_.getInstance_(context);
        applyPostProcessor();
    }
}
