/*
 * Grid item for one GroupSuggest. bind() sets the icon and label from the suggestion's resources.
 * It requests a bold label only for GroupSuggest.Default and NORMAL for every other suggestion,
 * and it sets the style on every bind because the same view may be bound again.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.gui.common.Binder;

public class GroupSuggestItemView extends FrameLayout implements Binder<GroupSuggest> {

    ImageView iconView;
    TextView labelView;

    public GroupSuggestItemView(Context context) {
        super(context);
    }

    @Override
    public void bind(GroupSuggest suggest) {
        if(suggest == GroupSuggest.Default) {
            Typeface tf = labelView.getTypeface();
            labelView.setTypeface(tf, Typeface.BOLD);
        } else {
            Typeface tf = labelView.getTypeface();
            labelView.setTypeface(tf, Typeface.NORMAL);
        }

        iconView.setImageDrawable(getResources().getDrawable(suggest.getBackgroundRes()));
        labelView.setText(suggest.getTypeNameRes());
    }

}
