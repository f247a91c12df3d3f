/*
 * Disables a view's enabled, clickable and focusable flags, then hands it to enableView, which
 * here restores them at once; subclasses override enableView to delay the restore.
 */
package net.daum.android.joy.utils;

import android.view.View;

public class ClickGuard {

    public synchronized void disableTemporarily(final View v) {
        if (v == null) {
            return;
        }

        v.setEnabled(false);
        v.setClickable(false);
        v.setFocusable(false);

        enableView(v);
    }

    protected void enableView(final View v) {
        if (v == null) {
            return;
        }
        v.setEnabled(true);
        v.setClickable(true);
        v.setFocusable(true);
    }
}
