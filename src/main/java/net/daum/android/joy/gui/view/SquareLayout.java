/*
 * A RelativeLayout whose height can follow its width: with both ratio attributes set and an
 * EXACTLY height spec, the height becomes width × widthRatio / heightRatio; with either ratio 0,
 * the width spec is used for both axes.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import net.daum.android.joy.R;

public class SquareLayout extends RelativeLayout {

    private int heightRatio;
    private int widthRatio;
    
    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }
    
    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightRatio == 0 || widthRatio == 0) {
            // Passing the width spec as the height spec measures both dimensions alike, so the
            // layout comes out square.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec); 
        } else {
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            if (heightMode == View.MeasureSpec.EXACTLY) {
                int width = View.MeasureSpec.getSize(widthMeasureSpec);
                // Example: width 400, widthRatio 3, heightRatio 4 gives 400 × 3 / 4 = 300; integer
                // division drops any remainder.
                int height = width * widthRatio / heightRatio;
                super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            } else {
                // Without an exact height the ratio is ignored and measuring is the ordinary
                // RelativeLayout one.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
 
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareLayout);
        try {
            // A missing attribute defaults to 0, which selects the square branch.
            heightRatio = a.getInt(0, 0);
            widthRatio = a.getInt(1, 0);
        } finally {
            a.recycle();
        }
    }

}
