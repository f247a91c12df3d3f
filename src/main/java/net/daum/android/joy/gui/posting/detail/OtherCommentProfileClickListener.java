/*
 * Forwards taps on a comment's profile image to the owning row's onProfileClick, keeping a strong
 * reference to that row.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class OtherCommentProfileClickListener implements View.OnClickListener {

    final OtherCommentLayoutImpl owner;

    OtherCommentProfileClickListener(OtherCommentLayoutImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onProfileClick();
    }

}
