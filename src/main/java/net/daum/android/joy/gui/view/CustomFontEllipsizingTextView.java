/*
 * View that applies the app font from FontManager when inflation from XML finishes.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;
import android.util.AttributeSet;

import net.daum.android.joy.FontManager;

public class CustomFontEllipsizingTextView extends com.c.a.a_2 {
    public CustomFontEllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontEllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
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
