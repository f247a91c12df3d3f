package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.widget.ImageView;

import net.daum.android.joy.R;

/**
 * Like-list thumbnail built from its own layout.
 */
public final class LikePhotoItemView extends MemberThumbnailView
    implements org.a.a.d.a_2, org.a.a.d.b
{

    private boolean inflated_ = false;
    private final org.a.a.d.c onViewChangedNotifier_ = new org.a.a.d.c();

    public LikePhotoItemView(Context context)
    {
        super(context);
        init_();
    }

    /**
     * The view is created in code, so inflation is triggered here by hand.
     */
    public static MemberThumbnailView build(Context context)
    {
        LikePhotoItemView likephotoitemview = new LikePhotoItemView(context);
        likephotoitemview.onFinishInflate();
        return likephotoitemview;
    }

    @Override
    public void onFinishInflate()
    {
        // Inflates only once, even if the framework calls this again.
        if(!inflated_)
        {
            inflated_ = true;
            inflate(getContext(), R.layout.posting_detail_like_photo_item_view, this);
            onViewChangedNotifier_.a((org.a.a.d.a_2) this);
        }
        super.onFinishInflate();
    }

    private void init_()
    {
        org.a.a.d.c onviewchangednotifier = org.a.a.d.c.a(onViewChangedNotifier_);
        org.a.a.d.c.a((org.a.a.d.b) this);
        org.a.a.d.c.a(onviewchangednotifier);
    }

    @Override
    public void a(org.a.a.d.a_2 hasviews)
    {
        // A tap opens the profile only if the layout has the image view.
        thumbnail = (ImageView)hasviews.findViewById(R.id.likeImageView);
        if(thumbnail != null)
            thumbnail.setOnClickListener(new ProfileClickListener(this));
    }
}
