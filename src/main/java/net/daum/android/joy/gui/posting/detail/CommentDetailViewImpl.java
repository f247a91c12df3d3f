/*
 * Builds the concrete comment view. The constructor registers the object as a view-changed
 * listener on its own notifier. Then build() or an inflater calls onFinishInflate, which inflates
 * the layout once and notifies. onViewChanged looks up the child views, attaches click and
 * long-click listeners, and applies the backgrounds. The inflated flag stops a second
 * onFinishInflate call from inflating again. initDependencies must run before inflation, or the
 * notification would not reach onViewChanged.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.utils.DelayedClickGuard;
import net.daum.android.joy.utils.JoyPreferences;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentDetailViewImpl extends CommentDetailView
    implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();

    public CommentDetailViewImpl(Context context)
    {
        super(context);
        initDependencies();
    }

    /**
     * Calls onFinishInflate itself because a view created in code, not from XML, does not get that
     * callback from an inflater.
     */
    public static CommentDetailView build(Context context)
    {
        CommentDetailViewImpl view = new CommentDetailViewImpl(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate()
    {
        // Guards against inflating the layout twice when onFinishInflate is invoked both by build
        // and by an inflater.
        if(!inflated)
        {
            inflated = true;
            inflate(getContext(), R.layout.posting_detail_my_comment_view, this);
            viewFinder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initDependencies()
    {
        // Temporarily makes viewFinder the current static notifier so the registration below lands
        // on this view's own notifier. The previous notifier is restored afterwards so
        // registrations by other views go where they did before.
        OnViewChangedNotifier previousViewFinder = OnViewChangedNotifier.replaceNotifier(viewFinder);
        themeHelper = new JoyPreferences(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        tracker = JoyApplication_.getApplicationInstance();
        linkHelper = DelayedClickGuard.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousViewFinder);
    }

    @Override
    public void onViewChanged(HasViews finder)
    {
        // Any lookup may return null if the inflated layout lacks that id, hence the null checks
        // before each listener is attached.
        photoImageView = (ImageView)finder.findViewById(R.id.commentPhotoImageView);
        contentTextView = (TextView)finder.findViewById(R.id.commentTextView);
        writerTextView = (TextView)finder.findViewById(R.id.commentWriterTextView);
        timeTextView = (TextView)finder.findViewById(R.id.commentTimeTextView);
        profileImageView = (ImageView)finder.findViewById(R.id.commentProfileImageView);
        linkTextView = (TextView)finder.findViewById(R.id.commentLinkTextView);
        commentBodyLayout = finder.findViewById(R.id.commentBodyLayout);
        deleteButton = (Button)finder.findViewById(R.id.deleteButton);
        if(profileImageView != null)
        {
            profileImageView.setOnClickListener(new CommentDetailProfileClickListener(this));
            profileImageView.setOnClickListener(new CommentDetailProfileImageClickListener(this));
        }
        View prevBtnLayout = finder.findViewById(R.id.commentPrevBtnLayout);
        if(prevBtnLayout != null)
            prevBtnLayout.setOnClickListener(new CommentToastClickListener(this));
        if(linkTextView != null)
            linkTextView.setOnClickListener(new CommentLinkClickListener(this));
        if(writerTextView != null)
            writerTextView.setOnClickListener(new CommentMenuTextClickListener(this));
        if(contentTextView != null)
        {
            contentTextView.setOnClickListener(new CommentMenuButtonClickListener(this));
            contentTextView.setOnLongClickListener(new CommentTextLongClickListener(this));
            contentTextView.setOnLongClickListener(new CommentContentLongClickListener(this));
        }
        if(photoImageView != null)
        {
            photoImageView.setOnClickListener(new CommentPhotoClickListener(this));
            photoImageView.setOnLongClickListener(new CommentImageLongClickListener(this));
        }
        // Backgrounds are applied last, after commentBodyLayout has been found, since the
        // background step reads that field.
        updateBackground();
        applyKakaoBackground();
    }

}
