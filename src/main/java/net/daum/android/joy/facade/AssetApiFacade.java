/*
 * Provides one process-wide AssetRepository wired to a concrete asset API client. The first
 * getInstance call creates it, and the same instance is returned after that regardless of context.
 */
package net.daum.android.joy.facade;

import android.content.Context;

import net.daum.android.joy.rest.ApiRequestPostProcessorSingleton_;
import net.daum.android.joy.rest.api.AssetApiImpl;

public final class AssetApiFacade extends AssetRepository {

    private static AssetApiFacade instance;
    private Context context;

    private AssetApiFacade(Context context) {
        this.context = context;
    }

    public static AssetApiFacade getInstance(Context context) {
        if (instance == null) {
            org.androidannotations.api.view.OnViewChangedNotifier oldContextHolder;
            // The notifier in effect is saved, and it is restored around construction so it is
            // unchanged afterward.
            oldContextHolder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            instance = new AssetApiFacade(context.getApplicationContext());
            instance.initialize();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(oldContextHolder);
        }
        return instance;
    }
    private void initialize() {
        assetApi = new AssetApiImpl(context);
        restClient = ApiRequestPostProcessorSingleton_.getInstance_(context);
        // Called after both fields are set, since it hands assetApi to restClient.
        applyPostProcessor();
    }
}
