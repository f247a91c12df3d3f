/*
 * Shows one venue in a list row as an icon, the venue name and a description line. bind picks the
 * icon by three cases in order. A selected venue gets the theme's selected-location drawable. A
 * venue whose first category has an icon loads that icon's URL. Any other venue gets a fixed
 * drawable.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.NetworkOnlyBitmapDisplayer;
import net.daum.android.joy.gui.common.Binder;
import net.daum.android.joy.model.write.VenuesSearchResult;
import net.daum.android.joy.utils.ImageLoaderHelper;
import net.daum.android.joy.utils.ResourceUtils;

public class VenueItemView extends RelativeLayout implements Binder<VenuesSearchResult.Venue> {
    TextView nameTextView;

    ImageView iconImageView;

    TextView addressTextView;

    public VenueItemView(Context context) {
        super(context);
    }

    @Override
    public void bind(VenuesSearchResult.Venue venue) {
        if (venue.isSelectedOnUi) {
            Context context = this.getContext();
            // The theme attribute can only be resolved through a ContextThemeWrapper; with any
            // other context no image call is made and the icon view keeps what it showed before.
            if (context instanceof ContextThemeWrapper) {
                String uri = "drawable://" + ResourceUtils.getThemeAttributeId((ContextThemeWrapper) context, R.attr.comm_ico_location_selected);
                ImageLoaderHelper.displayImage(uri, iconImageView);
            }
        } else if (venue.categories != null && venue.categories.length >= 1 &&
            venue.categories[0].icon != null) {
            // Caches downloads on disk and shows a stub image while loading and a fallback image
            // if loading fails.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.foursquare_stub_bg_64)
                .showImageOnFail(R.drawable.foursquare_none_bg_64)
                .displayer(new NetworkOnlyBitmapDisplayer(150)).build();
            ImageLoaderHelper.displayImage(venue.categories[0].icon.getIconUrl(), iconImageView, options);
        } else {
            ImageLoaderHelper.displayImage("drawable://2130838066", iconImageView);
        }
        nameTextView.setText(venue.name);
        addressTextView.setText(venue.getDescription());
    }
}
