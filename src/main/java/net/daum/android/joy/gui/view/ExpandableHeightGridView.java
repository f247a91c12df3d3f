/*
 * Grid view that, while expandable, measures itself at the full height of all its rows and writes
 * that height into its layout params, so its parent lays it out at that height.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {

    /**
     * Both constructors set this to true.
     */
    protected boolean expandable;

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.expandable = true;
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);

        this.expandable = true;
    }

    public boolean isExpandable() {
        return this.expandable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpandable()) {
            // Measure with the largest possible height so every row is laid out
            int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
