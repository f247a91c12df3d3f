package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.daum.android.joy.model.Location;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.ImageLoaderHelper;

/**
 * Posting detail body for a location post: text, map image, title and address.
 */
public class LocationView extends PostingDetailCardLayout
{

    ImageView mapImage;
    LinearLayout infoLayout;
    PostingDetailContentTextView contentsView;
    PostingDetailContentTextView addressView;
    PostingDetailContentTextView titleView;

    public LocationView(Context context, Posting posting1)
    {
        super(context, posting1);
    }

    @Override
    protected void bindContent()
    {
        // The posting's location must be non-null here.
        contentsView.setTextContent(posting.contents);
        Location location = posting.location;
        // Title and address are each shown (0, VISIBLE) or removed (8, GONE) independently.
        if(org.apache.commons.lang.StringUtils.isNotBlank(location.title))
        {
            titleView.setText(location.title);
            titleView.setVisibility(0);
        } else
        {
            titleView.setVisibility(8);
        }
        if(org.apache.commons.lang.StringUtils.isNotBlank(location.address))
        {
            addressView.setText(location.address);
            addressView.setVisibility(0);
        } else
        {
            addressView.setVisibility(8);
        }
        // The info block stays visible if either line passes the same check.
        if(org.apache.commons.lang.StringUtils.isNotBlank(location.title) || org.apache.commons.lang.StringUtils.isNotBlank(location.address))
            infoLayout.setVisibility(0);
        else
            infoLayout.setVisibility(8);
        ImageLoaderHelper.displayImage(location.imageUrl, mapImage);
    }

    /**
     * Opens the location viewer for this posting.
     */
    void openLocation()
    {
        // 0x20000 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        PostingLocationViewerActivity_.builder(context).flags(0x20000).posting(posting).start();
    }
}
