package net.daum.android.joy.gui.leftmenu;

import net.daum.android.joy.model.Group;

public class GroupMenuDialogFragmentBuilder
    extends org.a.a.a.c<GroupMenuDialogFragmentBuilder>
{

    /**
     * Builds the generated subclass so injection and view binding apply.
     */
    public GroupMenuDialogFragment build() {
        net.daum.android.joy.gui.leftmenu.GroupMenuDialogFragment_ fragment_ = new net.daum.android.joy.gui.leftmenu.GroupMenuDialogFragment_();
        fragment_.setArguments(a);
        return fragment_;
    }

    /**
     * Stored under the key "group"; the fragment must read the same key.
     */
    public net.daum.android.joy.gui.leftmenu.GroupMenuDialogFragmentBuilder setGroup(Group group) {
        a.putSerializable("group", group);
        return this;
    }
}
