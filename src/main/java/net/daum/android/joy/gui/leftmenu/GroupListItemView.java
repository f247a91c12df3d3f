/*
 * Row view for one group in the side list. bind stores the group as the view's tag and shows the
 * selection mark only when the group id equals the selected id. It picks a background drawable
 * from the group's saved theme color and shows the new-card icon when the group has new cards. The
 * child views and colorPreferences are not set here and must be assigned before bind runs.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.GroupThemePreferences;
import net.daum.android.joy.R;
import net.daum.android.joy.model.Group;

public class GroupListItemView extends RelativeLayout {
    ImageView selectedImageView;
    View backgroundView;

    TextView nameView;
    ImageView newIconView;

    GroupThemePreferences colorPreferences;

    public GroupListItemView(Context context) {
        super(context);
    }

    public void bind(Group group, String selectedGroupId) {
        setTag(group);


        // getOr supplies "Red" when the group has no stored theme, so such a group gets the red
        // background.
        String colorCode = colorPreferences.getThemeForGroup(group.id).getOr("Red");

        // The comparison is null-safe: a null selected id matches only a group whose id is also
        // null.
        if(org.apache.commons.lang.StringUtils.equals(selectedGroupId, group.id)) {
            selectedImageView.setVisibility(View.VISIBLE);
        } else {
            selectedImageView.setVisibility(View.GONE);
        }

        // Each known color name maps to its own background drawable. Names are matched
        // case-sensitively, so "red" or any unlisted name falls through to the last branch and
        // also gets the red background.
        if (colorCode.equals("Red")){
            backgroundView.setBackgroundResource(R.drawable.side_bg_basic_red);
        } else if (colorCode.equals("Pink")){
            backgroundView.setBackgroundResource(R.drawable.pink_side_bg_basic_pink);
        } else if (colorCode.equals("Yellow")){
            backgroundView.setBackgroundResource(R.drawable.yellow_side_bg_basic_yellow);
        } else if (colorCode.equals("Orange")){
            backgroundView.setBackgroundResource(R.drawable.orange_side_bg_basic_orange);
        } else if (colorCode.equals("Purple")){
            backgroundView.setBackgroundResource(R.drawable.purple_side_bg_basic_purple);
        } else if (colorCode.equals("Lime")){
            backgroundView.setBackgroundResource(R.drawable.lime_side_bg_basic_lime);
        } else if (colorCode.equals("Black")){
            backgroundView.setBackgroundResource(R.drawable.black_side_bg_basic_black);
        } else if (colorCode.equals("Mint")){
            backgroundView.setBackgroundResource(R.drawable.mint_side_bg_basic_mint);
        } else if (colorCode.equals("Skyblue")){
            backgroundView.setBackgroundResource(R.drawable.skyblue_side_bg_basic_skyblue);
        } else if (colorCode.equals("Blue")){
            backgroundView.setBackgroundResource(R.drawable.blue_side_bg_basic_blue);
        } else {
            backgroundView.setBackgroundResource(R.drawable.side_bg_basic_red);
        }


        nameView.setText(group.name);

        if(group.hasNewCard()) {
            newIconView.setVisibility(View.VISIBLE);
        } else {
            newIconView.setVisibility(View.GONE);
        }
    }
}
