package net.daum.android.joy.gui.invite;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.a.a.a.a_2;

/**
 * Builds the intent that opens the contact invitation screen.
 */
public class InviteByContactActivityIntentBuilder
    extends a_2<InviteByContactActivityIntentBuilder>
{

    private Fragment fragment;

    public InviteByContactActivityIntentBuilder(Context context) {
        super(context, InviteByContactActivity_.class);
    }

    @Override
    public void a(int requestCode) {
        // When a fragment is set, it starts the activity, so the result is delivered to that
        // fragment's onActivityResult.
        if (fragment!= null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }

    public InviteByContactActivityIntentBuilder withGroupId(String groupId) {
        // The group id is stored as the "groupId" extra.
        return super.a("groupId", groupId);
    }

}
