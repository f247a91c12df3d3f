/*
 * Click handler that opens the introduction page through the fragment's openIntroduce, whatever
 * view was clicked.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

class IntroduceClickListener implements View.OnClickListener {

    final MainLeftFragment_ fragment;

    IntroduceClickListener(final MainLeftFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.openIntroduce();
    }
}
