/*
 * Forwards a click on the fourth page's next button to that page's onNextClicked, passing along
 * the clicked view.
 */
package net.daum.android.joy.gui.guide;

import android.view.View;

class ForthPageNextClickListener
    implements View.OnClickListener
{

    private final ForthGuidePage target;

    ForthPageNextClickListener(ForthGuidePage target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        this.target.onNextClicked(view);
    }

}
