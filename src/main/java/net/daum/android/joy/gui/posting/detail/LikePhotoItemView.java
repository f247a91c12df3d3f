/*
 * Member photo item that opens the member's profile when tapped. Construction registers this view
 * on its own change notifier. build calls onFinishInflate, which inflates the layout once and
 * raises onViewChanged to find the thumbnail image and attach the listener. The inherited
 * setMember can only be used after that, since it writes to thumbnail.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.widget.ImageView;

import net.daum.android.joy.R;

public final class LikePhotoItemView extends MemberThumbnailView
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private boolean inflated_ = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public LikePhotoItemView(Context context)
    {
        super(context);
        init_();
    }

    public static MemberThumbnailView build(Context context)
    {
        LikePhotoItemView likephotoitemview = new LikePhotoItemView(context);
        likephotoitemview.onFinishInflate();
        return likephotoitemview;
    }

    @Override
    public void onFinishInflate()
    {
        // Guards against inflating twice; super.onFinishInflate still runs afterwards and applies
        // the base class padding.
        if(!inflated_)
        {
            inflated_ = true;
            inflate(getContext(), R.layout.posting_detail_like_photo_item_view, this);
            onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_()
    {
        org.androidannotations.api.view.OnViewChangedNotifier onviewchangednotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasviews)
    {
        thumbnail = (ImageView)hasviews.findViewById(R.id.likeImageView);
        // Without likeImageView in the layout, thumbnail stays null and setMember would throw.
        if(thumbnail != null)
            thumbnail.setOnClickListener(new ProfileClickListener(this));
    }
}
