/*
 * Click listener that calls onNextClicked on a WelcomeGuideThirdPage with the clicked view.
 */
package net.daum.android.joy.gui.guide;

import android.view.View;

class TargetClickListener
    implements View.OnClickListener
{

    private final WelcomeGuideThirdPage target;

    TargetClickListener(WelcomeGuideThirdPage target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        this.target.onNextClicked(view);
    }

}
