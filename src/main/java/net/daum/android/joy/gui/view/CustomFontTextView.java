/*
 * Text view that applies the app font from FontManager when inflation from XML finishes.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import net.daum.android.joy.FontManager;

public class CustomFontTextView extends TextView {
    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Skipped in the layout editor, where isInEditMode is true; a view built in code never
        // gets onFinishInflate.
        if (!isInEditMode()) {
            FontManager.getInstance(getContext()).applyFont(this);
        }

    }
}
