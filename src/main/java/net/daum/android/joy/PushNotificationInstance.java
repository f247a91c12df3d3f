/*
 * Lazily creates one process-wide push handler bound to the application context, and fills the
 * inherited settings and appContext through init.
 */
package net.daum.android.joy;

import android.content.Context;

import net.daum.android.joy.utils.JoyPreferences;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PushNotificationInstance extends PushNotificationHandler {
    private Context context;
    private static PushNotificationInstance instance;



    private PushNotificationInstance(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is used, as its application context; contexts passed later
     * are ignored.
     */
    public static PushNotificationInstance getInstance(Context context) {
        if (instance == null) {
            // 생성 중에는 뷰 변경 알림자를 비워 두었다가 복원
            OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(null);
            instance = new PushNotificationInstance(context.getApplicationContext());
            // init must run before the instance is returned, because the handler reads settings
            // and appContext on every callback.
            instance.init();
            OnViewChangedNotifier.replaceNotifier(scope);
        }
        return instance;
    }

    private void init() {
        settings = new JoyPreferences(context);
        appContext = context;
    }
}
