/*
 * Long-press listener on a video card's text; copyContents returns true only after a copy, which
 * marks the press as consumed.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class VideoContentLongClickListener implements View.OnLongClickListener {

    final PostingDetailVideoLayoutImpl owner;

    VideoContentLongClickListener(PostingDetailVideoLayoutImpl owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        return owner.copyContents();
    }

}
