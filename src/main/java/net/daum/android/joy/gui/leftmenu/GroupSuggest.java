/*
 * The kinds of group a user can start from, each mapped to a button background, a default group
 * name, a type string and a theme. Every getter switches over Family, Couple and Friend and falls
 * back to the Default resources and the Red theme for anything else. A constant added without
 * extending the switches therefore gets Default's values.
 */
package net.daum.android.joy.gui.leftmenu;

import net.daum.android.joy.R;
import net.daum.android.joy.model.GroupTheme;

public enum GroupSuggest {

    Default,
    Family,
    Couple,
    Friend;


    /**
     * Example: Couple yields the couple background, while Default matches no case and yields the
     * add-group background.
     */
    public int getBackgroundRes()
    {
        switch (this)
        {
            case Family: 
                return R.drawable.side_btn_family_background;

            case Couple: 
                return R.drawable.side_btn_couple_background;

            case Friend: 
                return R.drawable.side_btn_meeting_background;
        }
        return R.drawable.side_btn_addgroup_background;
    }

    public int getGroupNameRes() {
        switch (this)
        {
            case Family: 
                return R.string.default_group1_name;

            case Couple: 
                return R.string.default_group2_name;

            case Friend: 
                return R.string.default_group3_name;
        }
        return R.string.default_group0_name;
    }

    public GroupTheme getTheme() {
        switch (this)
        {
            case Family: 
                return GroupTheme.Skyblue;

            case Couple: 
                return GroupTheme.Pink;

            case Friend: 
                return GroupTheme.Mint;
        }
        return GroupTheme.Red;
    }

    public int getTypeNameRes() {
        switch (this)
        {
            case Family: 
                return R.string.default_group1_type;

            case Couple: 
                return R.string.default_group2_type;

            case Friend: 
                return R.string.default_group3_type;
        }
        return R.string.default_group0_type;
    }
}
