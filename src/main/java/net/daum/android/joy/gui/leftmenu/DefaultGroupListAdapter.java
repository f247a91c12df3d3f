/*
 * Builds a GroupListAdapter only through the static create factory; the private constructor keeps
 * the context and then calls init, whose body is empty.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;

public final class DefaultGroupListAdapter extends GroupListAdapter{

    private Context context;
    private DefaultGroupListAdapter (final Context context) {
        super(context);
        this.context = context;
        init();
    }

    public static DefaultGroupListAdapter create(final Context context) {
        return new DefaultGroupListAdapter(context);
    }

    private void init() {

    }

}
