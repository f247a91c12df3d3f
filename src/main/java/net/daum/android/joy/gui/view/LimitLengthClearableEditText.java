/*
 * A ClearableEditText that reads a maxLength attribute and, when it is positive, installs a length
 * filter that toasts whenever input gets truncated.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;

import net.daum.android.joy.R;

public class LimitLengthClearableEditText extends ClearableEditText {

	/**
	 * Package-visible so the filter can put the limit into its toast message.
	 */
	int maxLength = 0;
	
	public LimitLengthClearableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		readAttributes(context, attrs);
	}

	public LimitLengthClearableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		readAttributes(context, attrs);
	}
	
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LimitLengthEditText);
		if (a != null) {
			maxLength = a.getInteger(0, 0);
			a.recycle();
		}
		
		// setFilters replaces the whole filter array; with no attribute or a value of 0, no filter
		// is set here.
		if (maxLength > 0) {
			setFilters(new InputFilter.LengthFilter[] { new ClearableEditTextLengthFilter(this, maxLength) });
		}
	}

}
