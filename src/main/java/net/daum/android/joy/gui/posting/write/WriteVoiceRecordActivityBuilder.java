/*
 * Builds the intent that opens WriteVoiceRecordActivity_. When a fragment is stored,
 * startForResult launches through it so the result returns to that fragment, and otherwise defers
 * to the base builder. firstRecording stores its flag under the "mIsCloseDownButton" extra.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.support.v4.app.Fragment;

public class WriteVoiceRecordActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<WriteVoiceRecordActivityBuilder> {
    private Fragment fragment;

    public WriteVoiceRecordActivityBuilder(Context context) {
        super(context, WriteVoiceRecordActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public WriteVoiceRecordActivityBuilder firstRecording(boolean v) {
        return super.extra("mIsCloseDownButton", v);
    }

}
