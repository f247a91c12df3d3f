/*
 * Subclass with a private constructor, so instances come only from create(context). It also keeps
 * the context in its own field.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;

public final class ExcludeMembersAdapter_ extends ExcludeMembersAdapter {
    private Context context;

    private ExcludeMembersAdapter_(Context context) {
        super(context);
        this.context = context;
        init();
    }

    @SuppressWarnings("unused")
	public static ExcludeMembersAdapter_ create(Context context) {
        return new ExcludeMembersAdapter_(context);
    }

    private void init() {
    }
}
