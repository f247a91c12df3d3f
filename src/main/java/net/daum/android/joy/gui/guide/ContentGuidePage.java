/*
 * Page type that adds nothing to AbstractGuidePage.
 */
package net.daum.android.joy.gui.guide;

import android.content.Context;

public class ContentGuidePage extends AbstractGuidePage {
    public ContentGuidePage(Context context) {
        super(context);
    }
}
