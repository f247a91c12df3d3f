/*
 * Intent builder for PostingDetailActivity_ that puts the posting under extraPosting and the focus
 * flag under extraNeedScrollDown. Each with-prefixed method only forwards to its plain
 * counterpart.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.Posting;


public class PostingDetailIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PostingDetailIntentBuilder> {

    private Fragment fragment;

    public PostingDetailIntentBuilder(Context context) {
        super(context, PostingDetailActivity_.class);
    }

    public PostingDetailIntentBuilder posting(Posting value) {
        return super.extra("extraPosting", value);
    }

    public PostingDetailIntentBuilder withPosting(Posting value) {
        return posting(value);
    }

    public PostingDetailIntentBuilder focusComment(boolean value) {
        return super.extra("extraNeedScrollDown", value);
    }

    public PostingDetailIntentBuilder withFocusComment(boolean value) {
        return focusComment(value);
    }

    @Override
    public void startForResult(int requestCode) {
        // With a fragment set, the fragment starts the activity, so the result is delivered to
        // that fragment instead of the activity.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
