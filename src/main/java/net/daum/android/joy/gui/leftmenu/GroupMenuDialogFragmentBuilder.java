/*
 * Builds the group menu dialog fragment. setGroup() stores the group as a serializable argument
 * under the key "group", and build() attaches all collected arguments to a new
 * GroupMenuDialogFragment_.
 */
package net.daum.android.joy.gui.leftmenu;

import net.daum.android.joy.model.Group;

public class GroupMenuDialogFragmentBuilder
    extends org.androidannotations.api.builder.FragmentBuilder<GroupMenuDialogFragmentBuilder, GroupMenuDialogFragment>
{

    public GroupMenuDialogFragment build() {
        net.daum.android.joy.gui.leftmenu.GroupMenuDialogFragment_ fragment_ = new net.daum.android.joy.gui.leftmenu.GroupMenuDialogFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public net.daum.android.joy.gui.leftmenu.GroupMenuDialogFragmentBuilder setGroup(Group group) {
        args.putSerializable("group", group);
        return this;
    }
}
