/*
 * Forwards a tap on the writer's profile image to the layout, which hides the keyboard and opens
 * the writer's profile.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class ProfileImageClickListener implements View.OnClickListener {
    final PostingDetailLayout postingLayout;
    ProfileImageClickListener(PostingDetailLayout postingLayout) {
        this.postingLayout = postingLayout;
    }
    @Override
    public void onClick(View v) {
        postingLayout.openWriterProfile();
    }
}
