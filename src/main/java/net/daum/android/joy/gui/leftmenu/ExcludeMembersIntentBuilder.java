/*
 * Builds the intent that opens the exclude-members activity, with the group as an extra.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.Group;

public class ExcludeMembersIntentBuilder extends
        org.androidannotations.api.builder.ActivityIntentBuilder<ExcludeMembersIntentBuilder> {

    private Fragment fragment;

    public ExcludeMembersIntentBuilder(Context context) {
        super(context, ExcludeMembersActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        // When a fragment is set, the fragment starts the activity and receives the result.
        // Otherwise the base builder starts it from the context.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    /**
     * Stored under the key "extraGroup", which the activity side must read.
     */
    public ExcludeMembersIntentBuilder withGroup(Group group) {
        return super.extra("extraGroup", group);
    }

}
