/*
 * RelativeLayout row with a title TextView that subclasses bind; setLocationTypeTitle writes to
 * that view, so it needs the view bound first.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LocationTypeItemView extends RelativeLayout {

    TextView locationTypeTitleView;

    public LocationTypeItemView(Context context) {
        super(context);
    }

    public void setLocationTypeTitle(String name) {
        locationTypeTitleView.setText(name);
    }
}
