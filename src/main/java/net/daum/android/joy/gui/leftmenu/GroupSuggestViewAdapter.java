/*
 * Array adapter of GroupSuggest values. Each item view comes from createSuggestItem(), which
 * builds an InflatingGroupSuggestItemView, and subclasses can override that hook to supply another
 * view.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.view.View;

import net.daum.android.joy.gui.common.BinderArrayAdapter;

public class GroupSuggestViewAdapter extends BinderArrayAdapter<GroupSuggest, GroupSuggestItemView> {

    @Override
    protected GroupSuggestItemView createView(Context context, int position) {
        return createSuggestItem(context, position);
    }


    public GroupSuggestViewAdapter(Context context) {
        super(context);
    }


    protected GroupSuggestItemView createSuggestItem(Context context, int position) {
        return InflatingGroupSuggestItemView.create(context);
    }

}
