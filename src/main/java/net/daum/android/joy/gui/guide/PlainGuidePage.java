/*
 * Page type that adds nothing to AbstractGuidePage; the adapter uses it for the fourth page.
 */
package net.daum.android.joy.gui.guide;

import android.content.Context;

public class PlainGuidePage extends AbstractGuidePage {

    public PlainGuidePage(Context context) {
        super(context);
    }
}
