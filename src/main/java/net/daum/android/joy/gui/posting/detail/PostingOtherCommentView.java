/*
 * Builds the comment row for other members in code and wires its taps. The constructor sets the
 * helpers and registers the row with its own notifier. create() then calls onFinishInflate, which
 * inflates the layout once and fires that notifier, so onViewChanged finds the views and attaches
 * the listeners. The view fields stay null until that step, and bind skips null views, so a row
 * bound without create() shows nothing.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.utils.DelayedClickGuard;
import net.daum.android.joy.utils.JoyPreferences;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Comment row for comments by other members, built in code with create(). A tap on the name or
 * the text mentions the writer, a long press copies the text, and the avatar opens the profile.
 */
public final class PostingOtherCommentView extends CommentView implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated and its views bound twice when onFinishInflate runs
     * more than once.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public PostingOtherCommentView(Context context) {
        super(context);
        injectDependencies();
    }

    public static PostingOtherCommentView create(Context context) {
        PostingOtherCommentView instance = new PostingOtherCommentView(context);
        // Without this call the layout is never inflated and every view field stays null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.posting_detail_other_comment_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The helpers are set while this instance's notifier is active; the previous notifier is
     * restored afterwards.
     */
    private void injectDependencies() {
        // registerOnViewChangedListener adds to whichever notifier is current, so swapping in this
        // row's notifier first ties onViewChanged to the notifyViewChanged call in
        // onFinishInflate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        themeHelper = new JoyPreferences(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        tracker = JoyApplication_.getApplicationInstance();
        linkHelper = DelayedClickGuard.getInstance(getContext());
        // Restoring the previous notifier sends later registrations back to the notifier that was
        // active before.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        writerTextView = (TextView) hasViews.findViewById(R.id.commentWriterTextView);
        timeTextView = (TextView) hasViews.findViewById(R.id.commentTimeTextView);
        photoImageView = (ImageView) hasViews.findViewById(R.id.commentPhotoImageView);
        contentTextView = (TextView) hasViews.findViewById(R.id.commentTextView);
        profileImageView = (ImageView) hasViews.findViewById(R.id.commentProfileImageView);
        linkTextView = (TextView) hasViews.findViewById(R.id.commentLinkTextView);
        if (writerTextView != null) {
            // A tap on the name or the text adds a mention, while copying only happens on a long
            // press of the text.
            writerTextView.setOnClickListener(new CommentMentionClickListener(this));
        }
        if (contentTextView != null) {
            contentTextView.setOnClickListener(new CommentMentionClickListener(this));
            contentTextView.setOnLongClickListener(new CommentContentLongClickListener(this));
        }
        if (profileImageView != null) {
            profileImageView.setOnClickListener(new CommentProfileClickListener(this));
        }
        if (linkTextView != null) {
            linkTextView.setOnClickListener(new CommentLinkClickListener(this));
        }
        if (photoImageView != null) {
            photoImageView.setOnClickListener(new CommentPhotoClickListener(this));
        }
        updateBackground();
    }
}
