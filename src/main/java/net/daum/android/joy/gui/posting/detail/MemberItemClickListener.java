/*
 * Forwards a tap on a member list row to the dialog fragment's onMemberClick.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;
import android.widget.AdapterView;

import net.daum.android.joy.model.Member;

class MemberItemClickListener
    implements AdapterView.OnItemClickListener {

    final MemberListViewDialogFragment_ outerFragment;

    MemberItemClickListener(MemberListViewDialogFragment_ outer) {
        outerFragment = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's items must be Member objects, or this cast throws ClassCastException.
        outerFragment.onMemberClick((Member) adapterView.getAdapter().getItem(position));
    }
}
