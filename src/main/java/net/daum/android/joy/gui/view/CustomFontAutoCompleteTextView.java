/*
 * An AutoCompleteTextView that applies the app-wide font from FontManager once inflation has
 * finished.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import net.daum.android.joy.FontManager;

public class CustomFontAutoCompleteTextView extends AutoCompleteTextView {

	public CustomFontAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomFontAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// In the layout editor preview the font step is skipped and the view renders with its
		// default typeface.
		if (!isInEditMode()) {
			FontManager.getInstance(getContext()).applyFont(this);
		}
	}

}
