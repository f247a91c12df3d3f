/*
 * Item listener for the guide's invitation list. It reads the clicked InvitationType by position
 * and launches it from the fragment held by the page.
 */
package net.daum.android.joy.gui.guide;

import android.view.View;
import android.widget.AdapterView;

import net.daum.android.joy.model.InvitationType;

class InvitationTypeItemClickListener implements AdapterView.OnItemClickListener {
    final InvitationTypeListPage page;

    InvitationTypeItemClickListener(InvitationTypeListPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InvitationType type = ((InvitationType) parent.getAdapter().getItem(position));
        // The launch goes through the page's fragment, not through the page view.
        type.launch(this.page.fragment);
    }
}
