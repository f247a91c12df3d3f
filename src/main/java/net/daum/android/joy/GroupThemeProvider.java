/*
 * A final variant of the group theme store that can be built only through create; it keeps the
 * context it was given alongside the same per-group entries.
 */
package net.daum.android.joy;

import android.content.Context;

public final class GroupThemeProvider extends GroupThemePreferences {
    private Context context;

    private GroupThemeProvider(Context context) {
        super(context);
        this.context = context;
        initialize();
    }

    public static GroupThemeProvider create(Context context) {
        return new GroupThemeProvider(context);
    }

    private void initialize() {
    }
}
