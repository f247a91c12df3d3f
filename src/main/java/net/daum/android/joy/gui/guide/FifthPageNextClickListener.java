/*
 * Forwards a click on the fifth page's next button to that page's onNextClicked, passing along the
 * clicked view.
 */
package net.daum.android.joy.gui.guide;

import android.view.View;

class FifthPageNextClickListener
    implements View.OnClickListener
{

    private final FifthGuidePage target;

    FifthPageNextClickListener(FifthGuidePage target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        this.target.onNextClicked(view);
    }

}
