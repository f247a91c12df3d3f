/*
 * When the thread runs, loads the shake animation from resources and starts it on the passcode
 * activity's checkBoxLayout.
 */
package net.daum.android.joy.gui.settings;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import net.daum.android.joy.R;

class ShakeAnimationThread extends Thread {
    final PasscodeKeypadActivity activity;

    ShakeAnimationThread(PasscodeKeypadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
        activity.checkBoxLayout.startAnimation(shake);
    }
}
