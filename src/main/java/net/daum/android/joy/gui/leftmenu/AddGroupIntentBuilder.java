/*
 * Builds the intent that opens the add-group activity and can carry a group suggestion as an
 * extra.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.support.v4.app.Fragment;

public class AddGroupIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<AddGroupIntentBuilder> {

    private Fragment fragment;

    public AddGroupIntentBuilder(Context context) {
        super(context, AddGroupActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        // When a fragment is set, the fragment launches the intent, so the result goes to that
        // fragment's onActivityResult. Otherwise the base builder launches it from the context.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    /**
     * Stored under the key "groupSuggest", so the activity side must read the same key.
     */
    public AddGroupIntentBuilder withGroupSuggest(GroupSuggest groupSuggest) {
        return super.extra("groupSuggest", groupSuggest);
    }

}
