package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.support.v4.app.Fragment;

public class AddGroupIntentBuilder
        extends org.a.a.a.a_2<AddGroupIntentBuilder> {

    private Fragment fragment;

    public AddGroupIntentBuilder(Context context) {
        super(context, AddGroupActivity_.class);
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
     * Stored under "groupSuggest", and the activity must read that same key.
     */
    public AddGroupIntentBuilder withGroupSuggest(GroupSuggest groupSuggest) {
        return super.a("groupSuggest", groupSuggest);
    }

}
