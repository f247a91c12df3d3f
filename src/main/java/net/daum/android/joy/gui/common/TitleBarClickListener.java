/*
 * Click listener that forwards every click, whichever view it comes from, to the title bar's back
 * handling.
 */
package net.daum.android.joy.gui.common;

import android.view.View;

class TitleBarClickListener implements View.OnClickListener {
    final SimpleTitleBar_ titleBar;

    TitleBarClickListener(SimpleTitleBar_ titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        titleBar.onBackClicked();
    }

}
