// Stands in for com.b.a.t, the obfuscated NineOldAndroids ValueAnimator.AnimatorUpdateListener, on android.animation: a(animator) is onAnimationUpdate.
package com.b.a;

import android.animation.ValueAnimator;

public interface t extends ValueAnimator.AnimatorUpdateListener {

    void a(m animator);

    @Override
    default void onAnimationUpdate(ValueAnimator animation) {
        a((m) animation);
    }
}
