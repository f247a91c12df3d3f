/*
 * Splits text in a multi-auto-complete field into @-mention tokens. findTokenStart scans back from
 * the cursor to the nearest '@' and records in inMention whether it found one. findTokenEnd scans
 * forward to the next space. terminateToken turns a suggestion the filter does not match into
 * '@name ' with a colored span. inMention holds only the result of the latest findTokenStart call.
 */
package net.daum.android.joy.gui.posting;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.widget.MultiAutoCompleteTextView;

import net.daum.android.joy.JoyBaseApplication;

public class MentionTokenizer implements MultiAutoCompleteTextView.Tokenizer {
    private int color;
    private SuggestionFilter callback;
    private boolean inMention;

    public boolean isInMention() {
        return inMention;
    }

    public MentionTokenizer(int color, SuggestionFilter callback) {
        this.color = color;
        this.callback = callback;
    }

    public CharacterStyle createSpan() {
        return new ForegroundColorSpan(color);
    }

    @Override
    public CharSequence terminateToken(CharSequence mention) {

        int i = mention.length();
        while (i > 0 && mention.charAt(i - 1) == ' ') {
            i--;
        }

        boolean validMention = false;
        if (callback != null) {
            // A null filter counts as no match, so the suggestion goes to the wrapping branch.
            validMention = callback.matches(mention);
        }

        if (i > 0 && mention.charAt(i - 1) == ' ') {
            return mention;
        } else {
            if (!validMention) {
                // Example: suggestion "kim" becomes "@kim ", and the span covers indices 1 to 4
                // (end exclusive), which is the name without the '@' or the trailing space.
                SpannableString sp = new SpannableString("@" + mention + " ");
                if (mention instanceof Spanned) {
                    // Keeps any spans the suggestion already carries. Each time spans are copied,
                    // a tracking event with a fixed label is reported.
                    TextUtils.copySpansFrom((Spanned) mention, 0,
                            mention.length(), Object.class, sp, 0);
                    JoyBaseApplication.trackEvent("MentionTokenizer 안의 copySpansFrom 제거하지마!!",
                            "MentionTokenizer 안의 copySpansFrom 제거하지마!!",
                            "MentionTokenizer 안의 copySpansFrom 제거하지마!!", null);
                }
                sp.setSpan(createSpan(), 1, mention.length() + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return sp;
            } else {
                return mention;
            }
        }
    }

    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        int i = cursor;
        // The scan does not stop at spaces, so in "@a b" with the cursor at the end it walks back
        // past the space to the '@'.
        while (i > 0 && text.charAt(i - 1) != '@') {
            i--;
        }
        // With no '@' before the cursor, the start is the cursor itself and the token is empty.
        // Example: in "hi @jo" with cursor 6, the scan stops at 4, just after the '@', and returns
        // 4.
        if (i < 1 || text.charAt(i - 1) != '@') {
            inMention = false;
            return cursor;
        }
        inMention = true;
        return i;
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        final int len = text.length();
        // Returns the index of the first space at or after the cursor, or the text length if there
        // is none; a cursor at or past the end returns the length.
        while (cursor < len) {
            if (text.charAt(cursor) == ' ') {
                return cursor;
            } else {
                cursor++;
            }
        }
        return len;
    }

}
