/*
 * Item-click handler for the group list. It takes the adapter item at the clicked position, casts
 * it to Group and passes it to the fragment's onGroupClick.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;
import android.widget.AdapterView;

import net.daum.android.joy.model.Group;

class GroupItemClickListener implements AdapterView.OnItemClickListener {

    final MainLeftFragment_ fragment;

    GroupItemClickListener(final MainLeftFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
        fragment.onGroupClick((Group) adapterView.getAdapter().getItem(i));
    }
}
