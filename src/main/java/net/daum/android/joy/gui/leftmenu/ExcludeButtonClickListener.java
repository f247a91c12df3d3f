/*
 * Forwards each click on the view it is attached to into requestExclude on the owning item view,
 * with no other handling.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;

class ExcludeButtonClickListener implements View.OnClickListener {
    final ExcludeMemberItemView_ owner;
    ExcludeButtonClickListener(ExcludeMemberItemView_ owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        this.owner.requestExclude();
    }
}
