/*
 * Cell view for one theme choice. bindTheme sets the theme's color image as one child's background
 * and shows the check view only when selected. Both child views must be assigned before bindTheme
 * runs.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.daum.android.joy.model.GroupTheme;

public class GroupThemeItemView extends FrameLayout {

    ImageView colorImageView;
    View colorCheckView;

    public GroupThemeItemView(Context context) {
        super(context);
    }

    public void bindTheme(GroupTheme groupTheme, boolean selected) {
        colorImageView.setBackgroundResource(groupTheme.getColorImage());
        colorCheckView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
