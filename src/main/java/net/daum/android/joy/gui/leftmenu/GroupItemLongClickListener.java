/*
 * Long-click handler for the group list that passes the Group at the pressed position to the
 * fragment's onGroupLongClick.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;
import android.widget.AdapterView;

import net.daum.android.joy.model.Group;

class GroupItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final MainLeftFragment_ fragment;

    GroupItemLongClickListener(final MainLeftFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
        fragment.onGroupLongClick((Group) adapterView.getAdapter().getItem(i));
        // Returning true marks the long press as consumed, so no ordinary item click follows it.
        return true;
    }
}
