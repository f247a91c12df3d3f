/*
 * Forwards every click on the view it is attached to straight to the owning membership card's
 * onActorClick.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.view.View;

class ActorProfileClickListener implements View.OnClickListener {

    final MembershipCardView owner;


    ActorProfileClickListener(MembershipCardView owner) {
        this.owner = owner;
    }



    @Override
    public void onClick(View v) {
        owner.onActorClick();
    }
}
