/*
 * Adapter over all GroupTheme values that tracks one selected position and draws each item with a
 * selected flag. Selection changes go through setSelectedIndex(), which redraws the list, and
 * getSelectedTheme() maps the stored index back to a theme.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.model.GroupTheme;

public class GroupThemeAdapter extends ArrayAdapter<GroupTheme> {

    UserRepository themeService;

    /**
     * -1 means nothing is selected; getSelectedTheme() returns null for it and for any index
     * outside 0..getCount()-1.
     */
    private int selectedIndex = -1;

    public GroupThemeAdapter(Context context) {
        super(context, 0, GroupTheme.values());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GroupThemeItemView view;
        // A non-null convertView is cast directly, so it must be a GroupThemeItemView that this
        // adapter created.
        if (convertView == null) {
            view =  GroupThemeListItemView.create(getContext());
        } else {
            view = (GroupThemeItemView) convertView;
        }

        view.bindTheme(getItem(position), position == selectedIndex);
        return view;
    }

    public void setSelectedIndex(int index){
        this.selectedIndex = index;
        this.notifyDataSetChanged();
    }

    /**
     * Matches the enum constant name exactly; when nothing matches, the current selection is left
     * unchanged.
     */
    public void selectByName(String name) {
        for(int i = 0; i < getCount(); ++i) {
            if(getItem(i).name().equals(name)) {
                setSelectedIndex(i);
                break;
            }
        }
    }

    public GroupTheme getSelectedTheme() {
        return selectedIndex >= 0 && selectedIndex < getCount() ?
                getItem(selectedIndex)
                :
                null;
    }
}
