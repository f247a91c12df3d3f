/*
 * ArrayAdapter of groups that draws each row as a GroupListItemView. It keeps one selected group
 * id and hands that id to every row so each row can decide whether to show the selection mark.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import net.daum.android.joy.model.Group;

public class GroupListAdapter extends ArrayAdapter<Group> {

    private String selectedGroupId;

    public GroupListAdapter(Context context) {
        super(context, 0);
    }

    public void setSelectedGroupId(String selectedGroupId) {
        // StringUtils.equals treats two nulls as equal, so setting the same id, or null twice,
        // skips the redraw. Any real change refreshes every visible row.
        if(!org.apache.commons.lang.StringUtils.equals(this.selectedGroupId, selectedGroupId)) {
            this.selectedGroupId = selectedGroupId;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupListItemView rlv = null;

        if(convertView == null) {
            rlv = MainLeftListItemView.create(getContext());
        } else {
            rlv = (GroupListItemView) convertView;
        }

        rlv.bind(getItem(position), selectedGroupId);
        return rlv;
    }
}
