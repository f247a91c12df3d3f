// Stands in for Todd Davies' ProgressWheel (not served): a View drawing a rim circle and a progress arc; a() resetCount, b() stopSpinning, a(progress, max) sets the arc to progress/max.
package com.todddavies.components.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressWheel extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint assistPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private boolean assistCircleEnabled;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(stroke);
        rimPaint.setColor(0xFFDDDDDD);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(stroke);
        barPaint.setColor(0xFF339AF0);
        assistPaint.setStyle(Paint.Style.FILL);
        assistPaint.setColor(Color.WHITE);
    }

    /** The arc in degrees, 0 to 360. */
    public int getProgress() {
        return progress;
    }

    /** resetCount */
    public void a() {
        progress = 0;
        invalidate();
    }

    /** stopSpinning */
    public void b() {
        progress = 0;
        postInvalidate();
    }

    /** Sets the arc to current out of max (e.g. milliseconds played of the length). */
    public void a(int current, int max) {
        progress = max <= 0 ? 0 : (int) Math.min(360L, Math.max(0L, 360L * current / max));
        invalidate();
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    public void setRimColor(int color) {
        rimPaint.setColor(color);
        invalidate();
    }

    /** When on, a small filled circle marks the head of the arc. */
    public void setIsAssistCircleEnable(boolean enable) {
        assistCircleEnabled = enable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = rimPaint.getStrokeWidth();
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        canvas.drawArc(bounds, -90, progress, false, barPaint);
        if (assistCircleEnabled && progress > 0) {
            double angle = Math.toRadians(progress - 90);
            float cx = (float) (bounds.centerX() + bounds.width() / 2 * Math.cos(angle));
            float cy = (float) (bounds.centerY() + bounds.height() / 2 * Math.sin(angle));
            canvas.drawCircle(cx, cy, inset, assistPaint);
        }
    }
}
