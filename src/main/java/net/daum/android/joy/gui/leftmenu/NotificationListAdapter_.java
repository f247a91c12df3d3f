/*
 * Factory subclass whose private constructor sets dataProvider to the app's user repository. Every
 * instance made through create therefore has a provider before any loading starts.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;

import net.daum.android.joy.facade.AppUserRepository;

public final class NotificationListAdapter_ extends NotificationListAdapter {
    private Context context;

    private NotificationListAdapter_(Context context) {
        super(context);
        this.context = context;
        initDataSource();
    }

    @SuppressWarnings("unused")
	public static NotificationListAdapter_ create(Context context) {
        return new NotificationListAdapter_(context);
    }

    private void initDataSource() {
        dataProvider = AppUserRepository.getInstance(context);
    }
}
