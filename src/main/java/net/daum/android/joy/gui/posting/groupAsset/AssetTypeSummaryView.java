/*
 * Shows one asset type's name, count and coloured dot icon, mapping the type to string and
 * drawable resources.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.common.Binder;
import net.daum.android.joy.model.AssetType;

public class AssetTypeSummaryView extends LinearLayout implements Binder<AssetTypeCount> {

    TextView nameText;

    TextView countText;

    ImageView iconView;

    public AssetTypeSummaryView(Context context) {
        super(context);
    }

    @Override
    public void bind(AssetTypeCount item) {
        nameText.setText(getNameResId(item.type));
        countText.setText(String.valueOf(item.count));
        iconView.setImageResource(getIconResId(item.type));
    }

    /**
     * Only PHOTO, VIDEO, LINK and LOCATION have names; any other type, such as VOICE, maps to 0.
     */
    private int getNameResId(AssetType type) {
        switch (type) {
            case PHOTO:
                return R.string.photo;
            case VIDEO:
                return R.string.video;
            case LINK:
                return R.string.link;
            case LOCATION:
                return R.string.location;
            default:
                return 0;
        }
    }

    /**
     * Uses the same four cases as getNameResId, so a type added to one switch needs adding to the
     * other.
     */
    private int getIconResId(AssetType type) {
        switch (type) {
            case PHOTO:
                return R.drawable.red_ico_dot;
            case VIDEO:
                return R.drawable.blue_ico_dot;
            case LINK:
                return R.drawable.yellow_ico_dot;
            case LOCATION:
                return R.drawable.purple_ico_dot;
            default:
                return 0;
        }
    }


}
