/*
 * Watches the comment field for pure insertions or pure deletions and then removes every
 * ForegroundColorSpan at the cursor position in the field's text, so typing or deleting at a
 * colored span clears its coloring.
 */
package net.daum.android.joy.gui.posting.detail;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

class MentionTextWatcher implements TextWatcher {

    final PostingDetailActivity owner;

    MentionTextWatcher(PostingDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int cursor, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int cursor, int before, int count) {
        // Replacements, where both before and count are nonzero, leave spans untouched.
        if (before == 0 || count == 0) {
            Editable tgt = owner.commentEditText.getText();
            // Remove any foreground color spans at the cursor
            for (ForegroundColorSpan bss : tgt.getSpans(cursor, cursor, ForegroundColorSpan.class)) {
                tgt.removeSpan(bss);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
