/*
 * Shows one group as a row with a check box and a name. Both view fields start null, and a
 * subclass must assign them before bind is called.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.model.Group;

public class GroupItemView extends RelativeLayout {
    TextView nameView;
    CheckBox checkBox;

    public GroupItemView(Context context) {
        super(context);
    }

    public void bind(Group group, boolean checked) {
        checkBox.setChecked(checked);
        nameView.setText(group.name);
    }
}
