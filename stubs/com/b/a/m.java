// Stands in for com.b.a.m, the obfuscated NineOldAndroids ValueAnimator, on android.animation.ValueAnimator: a(int[]) ofInt, a(long) setDuration, a(Interpolator) setInterpolator, a(t) addUpdateListener, a() start, e() getAnimatedFraction.
package com.b.a;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

public class m extends ValueAnimator {

    /** ofInt */
    public static m a(int[] values) {
        m animator = new m();
        animator.setIntValues(values);
        return animator;
    }

    /** setDuration */
    public m a(long duration) {
        setDuration(duration);
        return this;
    }

    /** setInterpolator */
    public void a(Interpolator interpolator) {
        setInterpolator(interpolator);
    }

    /** addUpdateListener */
    public void a(t listener) {
        addUpdateListener(listener);
    }

    /** start */
    public void a() {
        start();
    }

    /** getAnimatedFraction */
    public float e() {
        return getAnimatedFraction();
    }
}
