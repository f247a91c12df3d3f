/*
 * Location card that inflates its own layout and then fills it from the posting. The constructor
 * registers this view on its private change notifier. build, or XML inflation, calls
 * onFinishInflate, which inflates once and triggers onViewChanged. That method looks up the map
 * image and text views, attaches tap and long-press listeners, and calls bindContent to show the
 * posting's text, place title, address and map image.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.daum.android.joy.R;
import net.daum.android.joy.model.Posting;

public final class InflatedLocationView extends LocationView
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private boolean inflated_ = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public InflatedLocationView(Context context, Posting posting)
    {
        super(context, posting);
        init_();
    }

    public static LocationView build(Context context, Posting posting)
    {
        InflatedLocationView inflatedlocationview = new InflatedLocationView(context, posting);
        inflatedlocationview.onFinishInflate();
        return inflatedlocationview;
    }

    @Override
    public void onFinishInflate()
    {
        if(!inflated_)
        {
            inflated_ = true;
            inflate(getContext(), R.layout.posting_detail_location_view, this);
            onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_()
    {
        // replaceNotifier makes this view's notifier the current one, so the registration below
        // attaches to it. The previous notifier is restored afterwards so that other views are not
        // affected.
        org.androidannotations.api.view.OnViewChangedNotifier onviewchangednotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasviews)
    {
        mapImage = (ImageView)hasviews.findViewById(R.id.locationImageView);
        addressView = (PostingDetailContentTextView)hasviews.findViewById(R.id.locationAddressTextView);
        contentsView = (PostingDetailContentTextView)hasviews.findViewById(R.id.contentsTextView);
        titleView = (PostingDetailContentTextView)hasviews.findViewById(R.id.locationTitleTextView);
        infoLayout = (LinearLayout)hasviews.findViewById(R.id.locationInfoLayout);
        if(mapImage != null)
            mapImage.setOnClickListener(new MapClickListener(this));
        if(contentsView != null)
            contentsView.setOnLongClickListener(new ContentsLongClickListener(this));
        // bindContent uses contentsView, titleView, addressView, infoLayout and posting.location
        // without null checks, so the layout must contain all these ids and the posting must carry
        // a location.
        bindContent();
    }
}
