/*
 * Draws one day of the month picker: a day number, an optional lunar date below it, and a filled
 * circle when the cell is selected. The owning CalendarPicker supplies the context, the showLunar
 * flag and the click handling. The picker calls setDayInfo before the cell is drawn, since onDraw
 * reads dayInfo without a check. startSelectAnimation runs a short animator whose updates feed
 * animationProgress and trigger a redraw, so the selection circle grows from nothing to its full
 * radius.
 */
package net.daum.android.joy.gui.posting.write;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import java.util.Calendar;

import net.daum.android.commons.util.DateUtils;
import net.daum.android.commons.util.UiUtils;
import net.daum.android.commons.util.lunar.LunarDate;
import net.daum.android.joy.FontManager;
import net.daum.android.joy.R;
import net.daum.android.joy.utils.ResourceUtils;

class CalendarCellView extends View implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {

    private CalendarDayInfo dayInfo;
    private Paint numberPaint;
    private float radius;
    private int padding;
    /**
     * Zero means no animation has run, and onDraw then draws the selection circle at full radius;
     * cells selected in code, without a tap, appear this way.
     */
    private float animationProgress = 0;
    private com.nineoldandroids.animation.ValueAnimator animator;
    private Paint selectPaint;
    private Paint lunarPaint;
    private Activity activity;

    public CalendarCellView(CalendarPicker owner, Context context, Activity activity) {
        super(context);
        // owner and activity must be assigned before initPaints runs, because it reads
        // owner.context for dp conversions and activity for the theme color.
        this.owner = owner;
        this.activity = activity;
        initPaints();
    }
    final CalendarPicker owner;

    private void initPaints() {
        FontManager fontManager = FontManager.getInstance(getContext());
        Typeface typeface = fontManager.getRegularTypeface();

        lunarPaint = new Paint();
        lunarPaint.setTypeface(typeface);
        lunarPaint.setStyle(Paint.Style.FILL);
        lunarPaint.setTextSize(UiUtils.dpToPixel(owner.context, 10));
        lunarPaint.setTextAlign(Paint.Align.CENTER);
        lunarPaint.setAntiAlias(true);
        lunarPaint.setAlpha(255);

        numberPaint = new Paint();
        numberPaint.setTypeface(typeface);
        numberPaint.setStyle(Paint.Style.FILL);
        numberPaint.setTextSize(UiUtils.dpToPixel(owner.context, 16.5f));
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setAntiAlias(true);
        numberPaint.setAlpha(255);

        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setColor(ResourceUtils.getThemeColor(activity, R.attr.basic_text_color));

        padding = UiUtils.dpToPixel(owner.context, 4);
        radius = UiUtils.dpToPixel(owner.context, 16);
        // onAnimationUpdate reads the animator's fraction rather than its int value, so the 200 ms
        // duration and the overshoot curve decide how the circle grows.
        animator = com.nineoldandroids.animation.ValueAnimator.ofInt(new int[]{0, 10});
        animator.setDuration(200L);
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(this);
    }

    public void setDayInfo(CalendarDayInfo dayInfo) {
        this.dayInfo = dayInfo;
    }

    public CalendarDayInfo getDayInfo() {
        return this.dayInfo;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The circle is centered horizontally and sits padding plus radius from the top; with
        // padding 4 dp and radius 16 dp its center is 20 dp down.
        if (isSelected()) {
            if(this.animationProgress > 0) {
                // For example, at fraction 0.5 the circle is drawn with an 8 dp radius.
                float selectRadius = radius * animationProgress;
                canvas.drawCircle(width / 2,  padding + radius, selectRadius, selectPaint);
            } else {
                canvas.drawCircle(width / 2,  padding + radius, radius, selectPaint);
            }
            numberPaint.setColor(Color.parseColor("#ffffff"));
        } else {
            // Unselected numbers take one color for Sundays and another for other days, each with
            // a second shade for days outside the displayed month.
            if (dayInfo.type == CalendarDayInfo.SUNDAY_TYPE) {
                if (!dayInfo.isCurrentMonth) {
                    numberPaint.setColor(Color.parseColor("#fbbaba"));
                } else {
                    numberPaint.setColor(Color.parseColor("#f55353"));
                }
            } else {
                if (!dayInfo.isCurrentMonth) {
                    numberPaint.setColor(Color.parseColor("#b5b5b5"));
                } else {
                    numberPaint.setColor(Color.parseColor("#474747"));
                }
            }
        }
        // The number is drawn at half the text height plus radius, which places it near the
        // circle's vertical center.
        float baseline = (numberPaint.descent() - numberPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(dayInfo.day), width / 2, baseline + radius, numberPaint);
        if (owner.showLunar) {
            // The calendar starts from the current time and only its date fields are overwritten,
            // so the lunar conversion uses this cell's date (month zero-based as stored in
            // dayInfo) at the present time of day.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, dayInfo.day);
            calendar.set(Calendar.MONTH, dayInfo.month);
            calendar.set(Calendar.YEAR, dayInfo.year);
            LunarDate lunar = LunarDate.fromSolar(calendar.getTimeInMillis(), DateUtils.getTimeZone(getContext()));
            // fromSolar may return null, and then no lunar text is drawn; otherwise the label is
            // the lunar month and day joined by a dot.
            if (lunar != null) {
                String lunarString = lunar.getMonth() + "." + lunar.getDay();
                baseline = (lunarPaint.descent() - lunarPaint.ascent()) / 2;
                // Both branches anchor the label to the bottom edge, lifted by half its text
                // height; the selected cell uses the theme text color and a 4 dp shift, the
                // unselected one a fixed color and a 1 dp shift.
                if (isSelected()) {
                    int delta = UiUtils.dpToPixel(owner.context, 4);
                    lunarPaint.setColor(ResourceUtils.getThemeColor(activity, R.attr.basic_text_color));
                    canvas.drawText(String.valueOf(lunarString), width / 2, height - baseline + delta, lunarPaint);
                } else {
                    int delta = UiUtils.dpToPixel(owner.context, 1);
                    lunarPaint.setColor(Color.parseColor("#a3a3a3"));
                    canvas.drawText(String.valueOf(lunarString), width / 2, height - baseline + delta, lunarPaint);
                }
            }
        }
    }

    public void startSelectAnimation() {
        // Progress is reset so the circle restarts from zero even after an earlier animation ended
        // at full size; a 10 ms vibration gives tactile feedback.
        animationProgress = 0;
        Vibrator vibrator = (Vibrator) owner.context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(10);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animator) {
        // Each frame stores the animator's current fraction and invalidates the view, so onDraw
        // rescales the circle.
        animationProgress = animator.getAnimatedFraction();
        invalidate();
    }



}
