/*
 * True when adding source to the current text would pass maxLength, e.g. limit 10, text length 8,
 * source "abc": 11 > 10; always false when no limit is set.
 */
package net.daum.android.joy.gui.view;

import net.daum.android.joy.gui.posting.SuggestionFilter;

class MentionLengthValidator implements SuggestionFilter {
    final LimitLengthMentionMultiAutoCompleteTextView textView;

    MentionLengthValidator(LimitLengthMentionMultiAutoCompleteTextView textView) {
        this.textView = textView;
    }

    @Override
    public boolean matches(CharSequence source) {
        return textView.maxLength > 0 && textView.maxLength < textView.getText().length() + source.length();
    }
}
