/*
 * Builds a GroupThemeAdapter through the static create factory. Right after construction, it sets
 * themeService to the AppUserRepository instance for the given context.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;

import net.daum.android.joy.facade.AppUserRepository;

public final class LeftMenuController extends GroupThemeAdapter {

    private Context context;

    private LeftMenuController(Context context) {
        super(context);
        this.context = context;
        initContent();
    }

    public static LeftMenuController create(final Context context) {
        return new LeftMenuController(context);
    }

    private void initContent() {
        this.themeService = AppUserRepository.getInstance(context);
    }
}
