/*
 * Draws a ring chart of four asset counts. setAssetCount turns the counts into fractions of a full
 * circle, and onSizeChanged sets the drawing bounds inset 10 dp from the edges. onDraw draws one
 * colored arc per nonzero fraction clockwise from the top, then a grey arc over the rest of the
 * circle.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.air.util.DensityUtils;
import net.daum.android.joy.model.AssetStats;

public class AssetArcChartView extends View {

    /**
     * Five paints: the first four match asset categories by index, and the last is used for the
     * remainder arc.
     */
    private List<Paint> arcPaints;
    private List<Double> percents;
    private RectF arcBounds;

    public AssetArcChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public AssetArcChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    // Paints are not created in the layout editor
    private void initPaints() {
        if (!isInEditMode()) {
            arcPaints = new ArrayList<>();
            arcPaints.add(createPaint(0xE3FF1818));
            arcPaints.add(createPaint(0xFF60C3F7));
            arcPaints.add(createPaint(0xFFF3BB00));
            arcPaints.add(createPaint(0xFFBA5BEB));
            arcPaints.add(createPaint(0xFFDCDCDC));
        }
    }

    private Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPixel(getContext(), 4.5f));
        paint.setAntiAlias(true);
        paint.setColor(color);
        return paint;
    }

    public void setAssetCount(AssetStats.AssetsCount counts) {
        final int total = counts.getTotal();
        final List<Integer> assetCounts = counts.toList();

        // The filled share is sqrt(min(total, 1024)) × 40/32 percent of the circle: 16 items fill
        // 5%, 256 fill 20%, and 1024 or more fill 40%.
        double targetTotal =  (Math.sqrt(Math.min(total, 1024))) * 40d/32d;

        double percentFactor = targetTotal / 100d;

        percents = new ArrayList<>();
        // Reads the first four entries of toList. With a zero total every fraction stays 0, so
        // only the grey arc is drawn.
        for (int i = 0; i < 4; i++) {
            double percent = 0;
            if(total > 0) {
                percent = percentFactor * assetCounts.get(i) / (double) total;
            }
            percents.add(percent);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float margin = DensityUtils.dpToPixel(getContext(), 10);

        arcBounds = new RectF(margin, margin,
                w - margin, h-margin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(percents == null || percents.size() != 4) return;

        final float gap = 1;

        float startAngle = 270;
        float sweepAngle = 360;
        float percent = 0;
        for (int i = 0; i < percents.size(); i++) {
            if(percents.get(i) > 0) {
                // Each nonzero arc is at least 1 degree wide and is followed by a 1-degree gap;
                // fractions 0.1 and 0.05 give arcs of 36 and 18 degrees starting at 270 and 307.
                sweepAngle = (float) Math.max(percents.get(i) * 360, 1) ;

                canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaints.get(i));

                startAngle += sweepAngle + gap;
                percent += sweepAngle + gap;
            }
        }

        // The grey arc takes what is left, minus the trailing gap; with the example above it
        // starts at 326 and spans 360 − 56 − 1 = 303 degrees.
        sweepAngle = 360 - percent;

        if(percent > 0) {
            //마지막 gap 빼주기
            sweepAngle -= gap;
        }

        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaints.get(arcPaints.size() - 1));
    }
}
