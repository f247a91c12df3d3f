/*
 * When a write-menu animation ends, opens the write screen for the chosen card type and the
 * fragment's group, flagged as coming from the write menu.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.animation.Animation;

import net.daum.android.joy.gui.posting.write.WriteActivity_;
import net.daum.android.joy.model.CardType;

class WriteMenuAnimationListener
    implements android.view.animation.Animation.AnimationListener {

    final WriteMenuFragment fragment;
    final CardType cardType;

    WriteMenuAnimationListener(WriteMenuFragment writemenufragment, CardType cardtype) {
        fragment = writemenufragment;
        cardType = cardtype;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Started for result with request code 1128, so the result returns to the fragment's
        // activity under that code; the launch waits until the animation has finished.
        WriteActivity_.builder(fragment.activity).flags(0x20000).fromWriteMenu(true).cardType(cardType).groupId(fragment.groupId).startForResult(1128);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
