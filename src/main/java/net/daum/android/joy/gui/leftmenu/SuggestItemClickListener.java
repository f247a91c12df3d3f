/*
 * Item-click handler for the suggestion grid. It takes the item at the clicked position, casts it
 * to GroupSuggest and passes it to the fragment's onSuggestClick.
 */
package net.daum.android.joy.gui.leftmenu;

import android.view.View;
import android.widget.AdapterView;

class SuggestItemClickListener implements AdapterView.OnItemClickListener {

    final MainLeftFragment_ fragment;

    SuggestItemClickListener(final MainLeftFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
        fragment.onSuggestClick((GroupSuggest) adapterView.getAdapter().getItem(i));
    }
}
