/*
 * Card showing a posting's location: its text, a place title and an address that hide when blank,
 * and a map image. openLocation opens a full location viewer. The view fields stay null until a
 * subclass fills them, and bindContent needs all of them.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.daum.android.joy.model.Location;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.ImageLoaderHelper;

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
        contentsView.setTextContent(posting.contents);
        Location location = posting.location;
        // isNotBlank is false for null, empty or whitespace-only text, so such a title is hidden.
        if(org.apache.commons.lang.StringUtils.isNotBlank(location.title))
        {
            titleView.setText(location.title);
            titleView.setVisibility(View.VISIBLE);
        } else
        {
            titleView.setVisibility(View.GONE);
        }
        if(org.apache.commons.lang.StringUtils.isNotBlank(location.address))
        {
            addressView.setText(location.address);
            addressView.setVisibility(View.VISIBLE);
        } else
        {
            addressView.setVisibility(View.GONE);
        }
        // The info block stays visible if either line shows. For example, a blank title with
        // address "Main St" hides the title, shows the address and keeps infoLayout visible.
        if(org.apache.commons.lang.StringUtils.isNotBlank(location.title) || org.apache.commons.lang.StringUtils.isNotBlank(location.address))
            infoLayout.setVisibility(View.VISIBLE);
        else
            infoLayout.setVisibility(View.GONE);
        ImageLoaderHelper.displayImage(location.imageUrl, mapImage);
    }

    void openLocation()
    {
        // 0x20000 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        PostingLocationViewerActivity_.builder(context).flags(0x20000).posting(posting).start();
    }
}
