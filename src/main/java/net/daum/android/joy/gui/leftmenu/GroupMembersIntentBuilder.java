/*
 * Builds the intent that opens the group members activity, carrying the group as the extraGroup
 * extra.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import net.daum.android.joy.model.Group;

public class GroupMembersIntentBuilder extends ActivityIntentBuilder<GroupMembersIntentBuilder> {

    private Fragment fragment_;

    public GroupMembersIntentBuilder(Context context) {
        super(context, GroupMembersActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        // When a fragment is set, the result is delivered to that fragment; otherwise the base
        // builder starts the activity from its context.
        if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public GroupMembersIntentBuilder group(Group group) {
        return super.extra("extraGroup", group);
    }

}
