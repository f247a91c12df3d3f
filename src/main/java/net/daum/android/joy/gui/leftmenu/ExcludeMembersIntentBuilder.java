package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.Group;

public class ExcludeMembersIntentBuilder extends
        org.a.a.a.a_2<ExcludeMembersIntentBuilder> {

    private Fragment fragment;

    public ExcludeMembersIntentBuilder(Context context) {
        super(context, ExcludeMembersActivity_.class);
    }

    /**
     * When a fragment is set, the fragment starts the activity and receives the result. Otherwise
     * the superclass call is used.
     */
    @Override
    public void a(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }

    /**
     * Stored under "extraGroup", and the activity must read that same key.
     */
    public ExcludeMembersIntentBuilder withGroup(Group group) {
        return super.a("extraGroup", group);
    }

}
