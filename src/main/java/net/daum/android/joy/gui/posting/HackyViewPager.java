/*
 * Replaces the support ViewPager's touch interception with one that catches
 * IllegalArgumentException or ArrayIndexOutOfBoundsException, logs a warning with the stack trace,
 * and reports the event as not intercepted.
 */
package net.daum.android.joy.gui.posting;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ViewPager that logs and swallows exceptions thrown while intercepting touch events.
 */
public class HackyViewPager extends ViewPager {
    private static final Logger LOG = LoggerFactory.getLogger(HackyViewPager.class);

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            LOG.warn("IllegalArgumentException 발생", e);
        } catch (ArrayIndexOutOfBoundsException e) {
            LOG.warn("ArrayIndexOutOfBoundsException 발생", e);
        }

        // When an exception is caught, the pager does not claim the gesture, so the event goes on
        // to child views.
        return false;
    }
}
