/*
 * Provides one process-wide GroupRepository wired to concrete group and invitation API clients.
 * The first getInstance call builds and wires it, and later calls return that same object and
 * ignore their context.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.rest.ApiRequestPostProcessorSingleton_;
import net.daum.android.joy.rest.api.GroupApiImpl;
import net.daum.android.joy.rest.api.InvitationApiImpl;

public final class AppGroupRepository extends GroupRepository {

    private static AppGroupRepository instance;
    private Context context;

    private AppGroupRepository(Context context) {
        this.context = context;
    }

    public static AppGroupRepository getInstance(Context context) {
        if (instance == null) {
            org.androidannotations.api.view.OnViewChangedNotifier oldContextHolder;
            // replaceNotifier returns the notifier that was set before; it is put back after
            // initialize, so building the instance leaves it unchanged.
            oldContextHolder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            // The application context is stored instead of the caller's, so a passed-in Activity
            // is not held by a singleton that lives as long as the process.
            instance = new AppGroupRepository(context.getApplicationContext());
            instance.initialize();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(oldContextHolder);
        }
        return instance;
    }

    private void initialize() {
        session = JoyApplication_.getApplicationInstance();
        groupApi = new GroupApiImpl(context);
        invitationApi = new InvitationApiImpl(context);
        restClient = ApiRequestPostProcessorSingleton_.getInstance_(context);
        // Runs last because it hands both API fields to restClient, and all three must already be
        // assigned.
        applyPostProcessor();
    }
}
