/*
 * Bare RelativeLayout subclass built from a Context only; the footer view extends it, and the
 * footer's create returns it as its type.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.widget.RelativeLayout;

public class LocationListItemLayout extends RelativeLayout {
    public LocationListItemLayout(Context context) {
        super(context);
    }
}
