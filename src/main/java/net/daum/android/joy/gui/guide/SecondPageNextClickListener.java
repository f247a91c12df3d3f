/*
 * Forwards a click on the second page's next button to that page's onNextClicked, passing along
 * the clicked view.
 */
package net.daum.android.joy.gui.guide;

import android.view.View;

class SecondPageNextClickListener
    implements View.OnClickListener
{

    private final SecondGuidePage target;

    SecondPageNextClickListener(SecondGuidePage target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        this.target.onNextClicked(view);
    }

}
