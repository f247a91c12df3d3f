/*
 * Renders one place prediction as text in which each matched substring is colored black, while the
 * rest keeps the TextView's own color; textView must already be set when bind is called.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.gui.common.Binder;
import net.daum.android.joy.model.write.GooglePlaceAutoCompleteResult;

public class SuggestItemView extends RelativeLayout implements Binder<GooglePlaceAutoCompleteResult.PlacePredictionItem> {
    TextView textView;

    public SuggestItemView(Context context) {
        super(context);
    }

    @Override
    public void bind(GooglePlaceAutoCompleteResult.PlacePredictionItem item) {
        SpannableString spannableString = new SpannableString(item.description);
        // Each match spans offset up to offset plus length, exclusive. For the description "Main
        // Square", a match with offset 0 and length 4 blackens "Main". Ranges must lie inside the
        // description, or setSpan throws.
        for (GooglePlaceAutoCompleteResult.MatchedSubStrings matched : item.matched_substrings) {
            CharacterStyle foregroundColor = new ForegroundColorSpan(Color.BLACK);
            spannableString.setSpan(foregroundColor, matched.offset, matched.offset + matched.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }
}
