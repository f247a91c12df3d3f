/*
 * Builds the intent that opens group settings for one group, whose id travels under groupId.
 * startForResult launches from fragment_ when one is set, and otherwise uses the base builder.
 */
package net.daum.android.joy.gui.settings;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GroupMainSettingsIntentBuilder extends ActivityIntentBuilder<GroupMainSettingsIntentBuilder> {
    public GroupMainSettingsIntentBuilder(Context context) {
        super(context, GroupMainSettingsActivity_.class);
    }

    private Fragment fragment_;

    @Override
    public void startForResult(int requestCode) {
        if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public GroupMainSettingsIntentBuilder setGroupId(String groupId) {
        return super.extra("groupId", groupId);
    }
}
