package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.support.v4.app.Fragment;

import net.daum.android.joy.model.Posting;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds intents for PostingDetailActivity_ carrying the extraPosting and extraNeedScrollDown
 * extras.
 */
public class PostingDetailIntentBuilder extends ActivityIntentBuilder<PostingDetailIntentBuilder> {

    private Fragment fragment;

    public PostingDetailIntentBuilder(Context context) {
        super(context, PostingDetailActivity_.class);
    }

    public PostingDetailIntentBuilder withPosting(Posting value) {
        return super.extra("extraPosting", value);
    }

    public PostingDetailIntentBuilder withNeedScrollDown(boolean value) {
        return super.extra("extraNeedScrollDown", value);
    }

    @Override
    public void startForResult(int requestCode) {
        // When a fragment is set, that fragment starts the activity and receives the result.
        // Otherwise the builder's context starts it.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }
}
