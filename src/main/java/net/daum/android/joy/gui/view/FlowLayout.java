/*
 * Lays children out in wrapping lines, left to right for horizontal orientation or top to bottom
 * otherwise, with gaps taken from each child's FlowLayoutParams or from the layout's own
 * attributes. onMeasure does the real work: it measures each visible child, decides the line
 * breaks and stores each child's left/top in its FlowLayoutParams. onLayout then only places
 * children at those stored positions, so it depends on a preceding measure pass. The layout-params
 * overrides make sure every child carries FlowLayoutParams, which both passes cast to, and
 * drawChild adds optional debug markers for the spacing and forced breaks.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.daum.android.joy.R;

public class FlowLayout extends ViewGroup {

    /**
     * Default gaps in pixels, used for any child whose params leave the matching spacing unset.
     */
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    /**
     * Holds a LinearLayout orientation constant; the initial 0 equals LinearLayout.HORIZONTAL
     * until the attributes are read.
     */
    private int orientation = 0;

    /**
     * When true, drawChild draws spacing arrows and line-break ticks over each child.
     */
    private boolean showDebugMarkers = false;

    /**
     * Together with checkLayoutParams, these overrides make the framework turn any other params
     * type into FlowLayoutParams before a child is added or inflated.
     */
    protected @Override ViewGroup.LayoutParams generateDefaultLayoutParams() {
    	return createDefaultLayoutParams();
    }

    public @Override ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    	return createLayoutParams(attrs);
    }

    protected @Override ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    	return convertLayoutParams(p);
    }


    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Space available inside the padding; under UNSPECIFIED the size may be 0, but the wrap
        // check below is disabled in that mode.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // orientation 에 따라 제한할 수 있는 최대 영역 설정
        int measureMode;
        int measureMax;
        if (orientation == LinearLayout.HORIZONTAL) {
            measureMode = widthMode;
            measureMax = maxWidth;
        } else {
            measureMode = heightMode;
            measureMax = maxHeight;
        }

        int lineThicknessWithSpacing = 0;   // 현재 줄의 두께 (spacing 포함)
        int lineThickness = 0;              // 현재 줄의 두께
        int lineLengthWithSpacing = 0;      // 현재 줄의 길이 (spacing 포함)
        int prevLinePosition = 0;           // 현재 줄이 시작되는 위치
        // Longest line and total cross-axis extent so far; they become the content size passed to
        // setMeasuredDimension.
        int resolvedMainAxisMax = 0;
        int resolvedCrossAxisSum = 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // GONE children take no space and receive no new position.
            if (child.getVisibility() == GONE) {
                continue;
            }

            // An EXACTLY parent size is relaxed to AT_MOST so each child measures to its own
            // content within the available space instead of being forced to fill it.
            child.measure(
                    MeasureSpec.makeMeasureSpec(maxWidth, widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode),
                    MeasureSpec.makeMeasureSpec(maxHeight, heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode));

            final FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();
            // A child's own spacing wins over the layout default; its horizontal spacing is the
            // gap after it on the same line.
            int horizontalSpacing = resolveHorizontalSpacing(lp);
            int verticalSpacing = resolveVerticalSpacing(lp);
            int mainAxisSize =  child.getMeasuredWidth();
            int crossAxisSize =  child.getMeasuredHeight();

            // 수직 방향일 때는 길이/두께와 그에 맞는 spacing 을 서로 바꾼다.
            if (orientation != LinearLayout.HORIZONTAL) {
                mainAxisSize = child.getMeasuredHeight();
                crossAxisSize = child.getMeasuredWidth();
                int tempSpacing = horizontalSpacing;
                horizontalSpacing = verticalSpacing;
                verticalSpacing = tempSpacing;
            }

            // lineLength is where this child would end, without its trailing gap;
            // lineLengthWithSpacing already adds the gap before the next child.
            int lineLength = lineLengthWithSpacing + mainAxisSize;
            lineLengthWithSpacing = lineLength + horizontalSpacing;

            // Wrapping only happens under an AT_MOST or EXACTLY bound; under UNSPECIFIED all
            // children share one line unless a child asks for a new one.
            boolean sizeExceeded = measureMode != MeasureSpec.UNSPECIFIED && lineLength > measureMax;
            // Example, horizontal, 100 px wide, spacing 10, three 40x20 children: child 1 ends at
            // 40 (next starts at 50), child 2 ends at 90 (next at 100), child 3 would end at 140 >
            // 100, so it wraps, the line start moves down by 20 + 10 = 30 and it lands at x = 0, y
            // = 30.
            if (lp.newLine || sizeExceeded) {
                // Advances by the previous line's thickness plus gap; for the first child this
                // adds 0, so newLine on it makes no empty line.
                prevLinePosition += lineThicknessWithSpacing;
                lineThickness = crossAxisSize;
                lineThicknessWithSpacing = crossAxisSize + verticalSpacing;
                lineLengthWithSpacing = mainAxisSize + horizontalSpacing;
                lineLength = mainAxisSize;
            }
            // The gap below a line is the largest crossAxisSize + verticalSpacing among its
            // children, while lineThickness keeps only the tallest child.
            lineThicknessWithSpacing = Math.max(lineThicknessWithSpacing, verticalSpacing + crossAxisSize);
            lineThickness = Math.max(lineThickness, crossAxisSize);

            /***************************************************************************************
             * 이곳에서 left, top 을 계산한다. onLayout 에서는 단순히 미리 계산된 left, top 위치로 layout 한다.
             ****************************************************************************************/
            if (orientation == LinearLayout.HORIZONTAL) {
                lp.setPosition(getPaddingLeft() + lineLength - mainAxisSize, getPaddingTop() + prevLinePosition);
            } else {
                lp.setPosition(getPaddingLeft() + prevLinePosition, getPaddingTop() + lineLength - mainAxisSize);
            }

            // In the example the widest line is 90 and the cross sum ends as 30 + 20 = 50, so the
            // gap after the last child and below the last line is not counted.
            resolvedMainAxisMax = Math.max(resolvedMainAxisMax, lineLength);
            // Assigned rather than maximized: after the loop it holds the last line's offset plus
            // that line's thickness.
            resolvedCrossAxisSum = prevLinePosition + lineThickness;
        }

        // resolveSize fits the content size to the parent's spec: EXACTLY gives the spec size,
        // AT_MOST the smaller of the two, UNSPECIFIED the content size.
        if (orientation == LinearLayout.HORIZONTAL) {
            setMeasuredDimension(
                    resolveSize(resolvedMainAxisMax + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(resolvedCrossAxisSum + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        } else {
            // In vertical orientation the axes swap back, so the summed lines form the width and
            // the longest column the height.
            setMeasuredDimension(
                    resolveSize(resolvedCrossAxisSum + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(resolvedMainAxisMax + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        }
    }

    private int resolveVerticalSpacing(FlowLayoutParams lp) {
        return lp.hasVerticalSpacing() ? lp.verticalSpacing : verticalSpacing;
    }

    private int resolveHorizontalSpacing(FlowLayoutParams lp) {
        return lp.hasHorizontalSpacing() ? lp.horizontalSpacing : horizontalSpacing;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions come from the latest onMeasure; the bounds passed to onLayout are not used.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();
            /***************************************************************************************
             * 1. LayoutParams 에서 width, height 의 이용에 대해 고려 필요
             * 2. measured 로 설정할지 getWidth() + l 로 설정할지 고려 필요
             ****************************************************************************************/
            child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
        }
    }
	
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
    	boolean result = super.drawChild(canvas, child, drawingTime);
    	drawDebugMarkers(canvas, child);
    	
    	return result;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    	return p instanceof FlowLayoutParams;
    }

    protected FlowLayoutParams createDefaultLayoutParams() {
    	return new FlowLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    
    public FlowLayoutParams createLayoutParams(AttributeSet attrs) {
    	return new FlowLayoutParams(getContext(), attrs);
    }
    
    protected FlowLayoutParams convertLayoutParams(ViewGroup.LayoutParams params) {
    	return new FlowLayoutParams(params);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indexes are positions in R.styleable.FlowLayout: 0 and 1 are read as the two spacings, 2
        // as orientation defaulting to horizontal, 3 as the debug flag; recycle runs even if a
        // read throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {
        	horizontalSpacing = a.getDimensionPixelSize(0, 0);
        	verticalSpacing = a.getDimensionPixelSize(1, 0);
            orientation = a.getInteger(2, LinearLayout.HORIZONTAL);
        	showDebugMarkers = a.getBoolean(3, false);
        } finally {
            a.recycle();
        }
    }
    
    private void drawDebugMarkers(Canvas canvas, View child) {
    	// Yellow arrows show a child's own spacing, green ones the layout default when the child
    	// has none, and a red tick marks a forced line break at the child's leading edge.
    	if (showDebugMarkers) {
    		Paint yellow = createPaint(Color.YELLOW);
    		Paint green = createPaint(Color.GREEN);
    		Paint red = createPaint(Color.RED);
    		FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();
    		
    		if (lp.horizontalSpacing > 0) {
    			float right = child.getRight();
    			float centerY = child.getTop() + child.getHeight() / 2.0f;
    			canvas.drawLine(right, centerY, right + lp.horizontalSpacing, centerY, yellow);
    			canvas.drawLine(right + lp.horizontalSpacing - 4.0f, centerY - 4.0f, right + lp.horizontalSpacing, centerY, yellow);
    			canvas.drawLine(right + lp.horizontalSpacing - 4.0f, centerY + 4.0f, right + lp.horizontalSpacing, centerY, yellow);
    		} else if (horizontalSpacing > 0) {
    			float right = child.getRight();
    			float centerY = child.getTop() + child.getHeight() / 2.0f;
    			canvas.drawLine(right, centerY, right + horizontalSpacing, centerY, green);
    			canvas.drawLine(right + horizontalSpacing - 4.0f, centerY - 4.0f, right + horizontalSpacing, centerY, green);
    			canvas.drawLine(right + horizontalSpacing - 4.0f, centerY + 4.0f, right + horizontalSpacing, centerY, green);
    		}

    		if (lp.verticalSpacing > 0) {
    			float centerX = child.getLeft() + child.getWidth() / 2.0f;
    			float bottom = child.getBottom();
    			canvas.drawLine(centerX, bottom, centerX, bottom + lp.verticalSpacing, yellow);
    			canvas.drawLine(centerX - 4.0f, bottom + lp.verticalSpacing - 4.0f, centerX, bottom + lp.verticalSpacing, yellow);
    			canvas.drawLine(centerX + 4.0f, bottom + lp.verticalSpacing - 4.0f, centerX, bottom + lp.verticalSpacing, yellow);
    		} else if (verticalSpacing > 0) {
    			float centerX = child.getLeft() + child.getWidth() / 2.0f;
    			float bottom = child.getBottom();
    			canvas.drawLine(centerX, bottom, centerX, bottom + verticalSpacing, green);
    			canvas.drawLine(centerX - 4.0f, bottom + verticalSpacing - 4.0f, centerX, bottom + verticalSpacing, green);
    			canvas.drawLine(centerX + 4.0f, bottom + verticalSpacing - 4.0f, centerX, bottom + verticalSpacing, green);
    		}
    		
    		if (lp.newLine) {
                if (orientation == LinearLayout.HORIZONTAL) {
                    float left = child.getLeft();
                    float centerY = child.getTop() + child.getHeight() / 2.0f;
                    canvas.drawLine(left, centerY - 6.0f, left, centerY + 6.0f, red);
                } else {
                    float centerX = child.getLeft() + child.getWidth() / 2.0f;
                    float top = child.getTop();
                    canvas.drawLine(centerX - 6.0f, top, centerX + 6.0f, top, red);
                }
    		}
    	}
    }
    
    private Paint createPaint(int color) {
    	Paint paint = new Paint();
    	paint.setAntiAlias(true);
    	paint.setColor(color);
    	paint.setStrokeWidth(2.0f);
    	return paint;
    }

}
