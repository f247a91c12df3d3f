/*
 * Text view for a posting's body that hides itself when the content is blank.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.daum.android.joy.gui.view.SelectableTextView;

public class PostingDetailContentTextView extends SelectableTextView {

    public PostingDetailContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostingDetailContentTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextContent(String content) {
        // Null, empty or whitespace-only content hides the view and clears old text, so a reused
        // view shows nothing stale. Otherwise the text is set before the view is shown.
        if (org.apache.commons.lang.StringUtils.isBlank(content)) {
            setVisibility(View.GONE);
            setText("");
        } else {
            setText(content);
            setVisibility(View.VISIBLE);
        }
    }
}
