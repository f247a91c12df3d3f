/*
 * Footer row whose button tap calls refreshOwner. Construction runs init_, which sets the
 * preference and application fields and registers this view on its own change notifier. build then
 * calls onFinishInflate, which inflates the layout once and fires onViewChanged to attach the
 * listener and apply the highlight background. XML inflation reaches the same path through
 * onFinishInflate.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.view.View;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.utils.JoyPreferences;

public final class CommentPrevButtonView extends PostingDetailFooterHolder
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private boolean inflated_ = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public CommentPrevButtonView(Context context)
    {
        super(context);
        init_();
    }

    public static PostingDetailFooterHolder build(Context context)
    {
        CommentPrevButtonView commentprevbuttonview = new CommentPrevButtonView(context);
        commentprevbuttonview.onFinishInflate();
        return commentprevbuttonview;
    }

    @Override
    public void onFinishInflate()
    {
        // The flag keeps a second onFinishInflate call from inflating the layout again and adding
        // duplicate children.
        if(!inflated_)
        {
            inflated_ = true;
            inflate(getContext(), R.layout.posting_detail_comment_prev_btn_view, this);
            onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_()
    {
        // Make this view's notifier current while injecting, then restore the previous one
        org.androidannotations.api.view.OnViewChangedNotifier onviewchangednotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Set here, before any inflation, because onViewChanged calls updateBackground, which
        // reads the highlight preference from themeHelper.
        themeHelper = new JoyPreferences(getContext());
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        tracker = JoyApplication_.getApplicationInstance();
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasviews)
    {
        View view = hasviews.findViewById(R.id.commentPrevBtnLayout);
        // If the layout lacks this id, the button is left without a listener instead of failing.
        if(view != null)
            view.setOnClickListener(new PrevButtonClickListener(this));
        updateBackground();
    }
}
