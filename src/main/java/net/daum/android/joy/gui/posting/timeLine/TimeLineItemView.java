/*
 * Timeline row view built in code. It inflates its layout once, looks up its child views, and
 * routes clicks on them to the row's own open and toggle methods. Construction registers the view
 * with its own AndroidAnnotations notifier and injects the click guard, posting service and
 * summary formatter. createInstance then calls onFinishInflate, which inflates the layout and
 * triggers onViewChanged to bind the views and attach the listeners. The views can be found only
 * after inflation, so the notification must stay after inflate.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.gui.AppPostingSummaryFormatter;
import net.daum.android.joy.utils.DelayedClickGuard;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimeLineItemView extends TimeLineRowView implements HasViews, OnViewChangedListener {
    private boolean inflated = false;

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public TimeLineItemView(Context context) {
        super(context);
        initBeans();
    }

    /**
     * Views created with new are not inflated from XML, so Android never calls onFinishInflate for
     * them; createInstance calls it so the layout exists before the row is returned.
     */
    public static TimeLineRowView createInstance(Context context) {
        TimeLineItemView view = new TimeLineItemView(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen only once; a second call only reaches the superclass.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.timeline_list_item_view, this);
            viewHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initBeans() {
        // replaceNotifier returns the notifier that was current. Making viewHelper current lets
        // registerOnViewChangedListener attach this view to its own notifier, and restoring the
        // previous one afterwards keeps other views' registrations separate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        pressFeedback = DelayedClickGuard.getInstance(getContext());
        apiClient = PostingServiceImpl.getInstance(getContext());
        cardHost = AppPostingSummaryFormatter.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Several field names differ from the ids they read, for example likeButton comes from the
        // inviteButton id and shareButton from memberListButton; each pairing is set by id,
        // whatever the field is called.
        statusMessageView = (TextView) hasViews.findViewById(R.id.blindNoticeTextView);
        likeButton = (Button) hasViews.findViewById(R.id.inviteButton);
        blindNoticeView = (TextView) hasViews.findViewById(R.id.csCenterTextView);
        deletedContainer = (RelativeLayout) hasViews.findViewById(R.id.blindNoticeLayout);
        iconView = (ImageView) hasViews.findViewById(R.id.dotImageView);
        avatarView = (ImageView) hasViews.findViewById(R.id.profileImageView);
        relativeDateText = (TextView) hasViews.findViewById(R.id.writeTimeTextView);
        timeText = (TextView) hasViews.findViewById(R.id.monthDividerTextView);
        likeCountView = (TextView) hasViews.findViewById(R.id.likeTextView);
        headerContainer = (RelativeLayout) hasViews.findViewById(R.id.monthDividerLayout);
        contentContainer = (LinearLayout) hasViews.findViewById(R.id.listItemLayout);
        avatarContainer = (RelativeLayout) hasViews.findViewById(R.id.profileLayout);
        writerNameView = (TextView) hasViews.findViewById(R.id.userNameTextView);
        shareButton = (Button) hasViews.findViewById(R.id.memberListButton);
        commentCountView = (TextView) hasViews.findViewById(R.id.commentTextView);
        cardBackground = hasViews.findViewById(R.id.backgroundView);
        membershipContainer = (LinearLayout) hasViews.findViewById(R.id.membershipButtonLayout);
        dateText = (TextView) hasViews.findViewById(R.id.yearDividerTextView);
        // Each listener is attached only when its view exists in the layout, so a missing id
        // leaves that view without a click handler instead of throwing.
        if (likeCountView != null) {
            likeCountView.setOnClickListener(new LikeClickListener(this));
        }
        if (shareButton != null) {
            shareButton.setOnClickListener(new MemberListClickListener(this));
        }
        if (commentCountView != null) {
            commentCountView.setOnClickListener(new CommentClickListener(this));
        }
        if (avatarView != null) {
            avatarView.setOnClickListener(new ProfileImageClickListener(this));
        }
        if (blindNoticeView != null) {
            blindNoticeView.setOnClickListener(new CsCenterClickListener(this));
        }
        if (contentContainer != null) {
            contentContainer.setOnClickListener(new ListItemClickListener(this));
        }
        // The view held in likeButton gets the invite handler, which calls openInvitation rather
        // than toggleLike; toggling likes is wired to likeCountView above.
        if (likeButton != null) {
            likeButton.setOnClickListener(new InviteClickListener(this));
        }
    }
}
