/*
 * Suggestion adapter with a private constructor, so instances come only from create(); it keeps
 * the context, and its init() body is empty.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;

public final class GroupSuggestViewFactory extends GroupSuggestViewAdapter {
	
	private Context context;
	
    private GroupSuggestViewFactory(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public static GroupSuggestViewFactory create(Context context) {
        return new GroupSuggestViewFactory(context);
    }
    

    private void init() {
    }
}
