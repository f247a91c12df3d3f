package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.support.v4.app.Fragment;

public class WriteVoiceRecordActivityBuilder extends org.a.a.a.a_2<WriteVoiceRecordActivityBuilder> {
    private Fragment fragment;

    public WriteVoiceRecordActivityBuilder(Context context) {
        super(context, WriteVoiceRecordActivity_.class);
    }

    /**
     * When fragment is set, that fragment starts the activity, so the result goes to it. Otherwise
     * the superclass's start is used.
     */
    @Override
    public void a(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }

    public WriteVoiceRecordActivityBuilder firstRecording(boolean v) {
        // Stored under the extra key "mIsCloseDownButton".
        return super.a("mIsCloseDownButton", v);
    }

}
