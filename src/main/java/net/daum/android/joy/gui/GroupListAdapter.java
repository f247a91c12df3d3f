/*
 * Lists groups for a ListView and tracks which rows are checked by position, apart from the Group
 * objects. getView creates or reuses a row and rebinds it with the item and its check state each
 * time.
 */
package net.daum.android.joy.gui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.HashSet;
import java.util.List;

import net.daum.android.joy.model.Group;

public class GroupListAdapter extends ArrayAdapter<Group> {
    /**
     * Holds positions rather than groups, so the marks stay tied to the list order given at
     * construction.
     */
    private HashSet<Integer> checkedPositions = new HashSet<Integer>();

    public GroupListAdapter(Context context, List<Group> groups) {
        super(context, 0, groups);
    }

    public void setChecked(int position, boolean checked) {
        // Redraws only when the set really changed. For example, checking a row that is already
        // checked makes add return false, so nothing happens.
        boolean modified = (checked) ? checkedPositions.add(position) : checkedPositions.remove(position);
        if (modified) {
            notifyDataSetChanged();
        }
    }

    public boolean isChecked(int position) {
        return checkedPositions.contains(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupItemView view;
        if (convertView == null) {
            view = GroupItemViewImpl.create(getContext());
        } else {
            // Reused views are cast to GroupItemView, because this adapter only creates rows of
            // that type.
            view = (GroupItemView) convertView;
        }
        view.bind(getItem(position), isChecked(position));
        return view;
    }
}
