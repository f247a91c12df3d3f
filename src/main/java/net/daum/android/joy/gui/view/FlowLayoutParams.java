/*
 * Holds a FlowLayout child's optional spacing overrides and forced line break read from layout
 * XML, plus the left/top that FlowLayout's onMeasure computes and its onLayout applies.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import net.daum.android.joy.R;

public class FlowLayoutParams extends ViewGroup.LayoutParams {
	
	/** spacing 속성이 설정되어 있지 않을 때의 기본값 */
	private static int UNSET_VALUE = -1;

	/** onMeasure 에서 미리 계산한 left/top 을 캐시한다. */
	int left;
	int top;

	/** 가로 방향 spacing */
	int horizontalSpacing = UNSET_VALUE;

	/** 세로 방향 spacing */
	int verticalSpacing = UNSET_VALUE;

	/** 강제로 개행한다.*/
	boolean newLine = false;

	public FlowLayoutParams(int width, int height) {
		super(width, height);
	}

	public FlowLayoutParams(Context c, AttributeSet attrs) {
		super(c, attrs);
		readAttributes(c, attrs);
	}

	/**
	 * Copies only width and height; the spacings stay unset and newLine false, so converted params
	 * fall back to the layout's defaults.
	 */
	public FlowLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}

	public boolean hasHorizontalSpacing() {
	    return horizontalSpacing != UNSET_VALUE;
	}
	
	public boolean hasVerticalSpacing() {
		return verticalSpacing != UNSET_VALUE;
	}
	
	public void setPosition(int l, int t) {
		left = l;
		top = t;
	}

	private void readAttributes(Context context, AttributeSet attrs) {
	    // Index 0 is read as the line-break flag and 1 and 2 as the spacings; a missing spacing
	    // keeps -1, so hasHorizontalSpacing and hasVerticalSpacing report it as unset.
	    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
        try {
        	horizontalSpacing = a.getDimensionPixelSize(1, UNSET_VALUE);
        	verticalSpacing = a.getDimensionPixelSize(2, UNSET_VALUE);
            newLine = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
	}
	
}
