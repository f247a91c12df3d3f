/*
 * Builds the intent that opens InviteByContactActivity_, with the group id under the "groupId"
 * extra. When fragment is set, startForResult goes through it, so the result reaches that fragment
 * instead of the activity.
 */
package net.daum.android.joy.gui.invite;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class InviteByContactActivityIntentBuilder
    extends ActivityIntentBuilder<InviteByContactActivityIntentBuilder>
{

    private Fragment fragment;

    public InviteByContactActivityIntentBuilder(Context context) {
        super(context, InviteByContactActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public InviteByContactActivityIntentBuilder withGroupId(String groupId) {
        return super.extra("groupId", groupId);
    }

}
