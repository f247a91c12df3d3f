/*
 * Long-press listener on a voice card's text that returns copyContents' result, which is true only
 * when the trimmed contents were copied.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class VoiceContentLongClickListener implements View.OnLongClickListener {

    final PostingDetailVoiceLayoutImpl owner;

    VoiceContentLongClickListener(PostingDetailVoiceLayoutImpl owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        return owner.copyContents();
    }

}
