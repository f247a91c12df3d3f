/*
 * Draws one day cell of a calendar: the day number, an optional lunar date below it and, when the
 * view is selected, a filled circle behind the number. The owning CalendarWidget supplies the
 * activity used for dp conversion and vibration, and the showLunar flag. setDayInfo must be called
 * before the first draw, because onDraw reads the day's fields unconditionally. startAnimation and
 * onAnimationUpdate share animationProgress: the animator feeds it a fraction and each update
 * invalidates the view, so the selection circle is redrawn at the animated size.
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
import java.util.GregorianCalendar;

import net.daum.android.common.util.DisplayUtils;
import net.daum.android.common.util.JoyHTTPConstant;
import net.daum.android.common.util.calendar.LunarSolarConverter;
import net.daum.android.joy.FontManager;
import net.daum.android.joy.R;
import net.daum.android.joy.utils.ResourceUtils;

class CalendarDayView extends View implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {
    /**
     * Supplies the activity used for dp conversion and the vibrator service, and the showLunar
     * flag read in onDraw.
     */
    final CalendarWidget owner;

    private Paint selectionPaint;
    private Paint textPaint;
    private Paint subTextPaint;

    private float circleRadius;
    private int circleTopOffset;

    /**
     * Year in x, month in y (passed straight to Calendar.MONTH, which is zero-based) and day of
     * month in z. When the cell is not selected, radius and visible pick the text color.
     */
    private Point3D dayInfo;
    /**
     * Scale applied to circleRadius while the cell is selected. Zero means no animation frame has
     * arrived, and onDraw then draws the circle at full size.
     */
    private float animationProgress = 0f;
    private com.nineoldandroids.animation.ValueAnimator animator;

    private Activity activity;

    public CalendarDayView(CalendarWidget owner, Context context, Activity activity) {
        super(context);
        this.owner = owner;
        this.activity = activity;
        initPaints();
    }

    private void initPaints() {
        Typeface typeface = FontManager.getInstance(getContext()).getRegularTypeface();

        subTextPaint = new Paint();
        subTextPaint.setTypeface(typeface);
        subTextPaint.setStyle(Paint.Style.FILL);
        subTextPaint.setTextSize(DisplayUtils.dpToPx(owner.activity, 10f));
        subTextPaint.setTextAlign(Paint.Align.CENTER);
        subTextPaint.setAntiAlias(true);
        subTextPaint.setAlpha(255);

        textPaint = new Paint();
        textPaint.setTypeface(typeface);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(DisplayUtils.dpToPx(owner.activity, 16.5f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setAlpha(255);

        selectionPaint = new Paint();
        selectionPaint.setAntiAlias(true);
        selectionPaint.setStyle(Paint.Style.FILL);
        selectionPaint.setColor(ResourceUtils.getThemeColor(activity, R.attr.basic_text_color));

        circleTopOffset = DisplayUtils.dpToPx(owner.activity, 4f);
        circleRadius = DisplayUtils.dpToPx(owner.activity, 16f);

        // Only the animated fraction is read in onAnimationUpdate, so the 0..10 int range does not
        // affect drawing. With the overshoot interpolator, the fraction briefly passes 1, so the
        // circle swells past circleRadius before it settles.
        animator = com.nineoldandroids.animation.ValueAnimator.ofInt(new int[]{0, 10});
        animator.setDuration(200L);
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(this);
    }

    public void setDayInfo(Point3D info) {
        this.dayInfo = info;
    }

    public Point3D getDayInfo() {
        return dayInfo;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        if (isSelected()) {
            if (animationProgress > 0f) {
                // Example: progress 0.5 with a 16dp radius gives an 8dp circle, centered
                // horizontally and circleTopOffset + circleRadius from the top.
                float animationRadius = circleRadius * animationProgress;
                canvas.drawCircle(width / 2, circleTopOffset + circleRadius, animationRadius, selectionPaint);
            } else {
                canvas.drawCircle(width / 2, circleTopOffset + circleRadius, circleRadius, selectionPaint);
            }
            textPaint.setColor(Color.parseColor("#ffffff"));
        } else {
            // Unselected days use one of two color pairs, chosen by radius == 32. Within a pair,
            // visible false takes the lighter color.
            if(dayInfo.radius == 32) {
                if(!dayInfo.visible) {
                    textPaint.setColor(Color.parseColor("#fbbaba"));
                } else {
                    textPaint.setColor(Color.parseColor("#f55353"));
                }
            } else {
                if(!dayInfo.visible) {
                    textPaint.setColor(Color.parseColor("#b5b5b5"));
                } else {
                    textPaint.setColor(Color.parseColor("#474747"));
                }
            }
        }
        // ascent is negative, so descent - ascent is the full text height. The baseline sits at
        // circleRadius plus half that height, which places the number over the selection circle.
        float textOffset = (textPaint.descent() - textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(dayInfo.z), width / 2, textOffset + circleRadius, textPaint);

        /** 음력. */
        if (owner.showLunar) {
            // getInstance starts from the current moment and only the date fields are replaced, so
            // the current time of day carries into the millis given to the converter, together
            // with the app's configured time zone.
            Calendar calendar = GregorianCalendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, dayInfo.z);
            calendar.set(Calendar.MONTH, dayInfo.y);
            calendar.set(Calendar.YEAR, dayInfo.x);

            LunarSolarConverter converter = LunarSolarConverter.convert(calendar.getTimeInMillis(), JoyHTTPConstant.getTimeZone(getContext()));
            // A null converter result means no lunar label is drawn.
            if(converter != null) {
                String lunarText = (converter.getMonth() + "." + converter.getDay());
                float subTextOffset = (subTextPaint.descent() - subTextPaint.ascent()) / 2;
                // The label is anchored from the bottom edge: baseline = height - half the
                // sub-text height + offset. Example: height 60px, half-height 10px and a 4dp
                // offset at density 2 give 58px. Selected cells use the 4dp offset and the theme
                // color; other cells use 1dp and gray.
                if (isSelected()) {
                    int offset = DisplayUtils.dpToPx(owner.activity, 4f);
                    subTextPaint.setColor(ResourceUtils.getThemeColor(owner.activity, R.attr.basic_text_color));
                    canvas.drawText(String.valueOf(lunarText), width / 2, height - subTextOffset + offset, subTextPaint);
                } else {
                    int offset = DisplayUtils.dpToPx(owner.activity, 1f);
                    subTextPaint.setColor(Color.parseColor("#a3a3a3"));
                    canvas.drawText(String.valueOf(lunarText), width / 2, height - subTextOffset + offset, subTextPaint);
                }
            }
        }
    }

    public void startAnimation() {
        // Progress restarts at zero, a 10 ms vibration accompanies each start, and the animator
        // then drives redraws through onAnimationUpdate.
        animationProgress = 0;
        Vibrator vibrator = (Vibrator) owner.activity.getSystemService(Activity.VIBRATOR_SERVICE);
        vibrator.vibrate(10);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animation) {
        // getAnimatedFraction returns the interpolated fraction, so values can exceed 1 during the
        // overshoot. invalidate schedules the onDraw that uses it.
        animationProgress = animation.getAnimatedFraction();
        invalidate();
    }

}
