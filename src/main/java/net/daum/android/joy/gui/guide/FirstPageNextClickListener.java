/*
 * Forwards a click on the first page's next button to that page's onNextClicked, passing along the
 * clicked view.
 */
package net.daum.android.joy.gui.guide;

import android.view.View;

class FirstPageNextClickListener
    implements View.OnClickListener
{

    private final FirstGuidePage target;

    FirstPageNextClickListener(FirstGuidePage target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        this.target.onNextClicked(view);
    }

}
