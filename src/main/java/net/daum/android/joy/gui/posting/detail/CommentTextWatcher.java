package net.daum.android.joy.gui.posting.detail;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells the detail activity about every change to the comment box, which switches between the
 * send and attach buttons and starts or stops the typing notice.
 */
class CommentTextWatcher implements TextWatcher {

    final PostingDetailActivity_ activity;

    CommentTextWatcher(PostingDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.onCommentTextChanged();
    }
}
