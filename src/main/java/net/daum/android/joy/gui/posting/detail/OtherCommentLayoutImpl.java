/*
 * Concrete comment row that inflates its own layout and fills the fields of OtherCommentLayout.
 * The constructor registers this object with its private OnViewChangedNotifier. create() then
 * calls onFinishInflate, which inflates the layout once and fires that notifier, so onViewChanged
 * looks up the views, attaches the click listeners and updates the background. Build rows through
 * create(), because with the bare constructor the view fields stay null until onFinishInflate
 * runs.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.JoyApplication_;
import net.daum.android.joy.R;
import net.daum.android.joy.utils.DelayedClickGuard;
import net.daum.android.joy.utils.JoyPreferences;

public final class OtherCommentLayoutImpl extends OtherCommentLayout implements HasViews,
        OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so a later call neither inflates the layout a second time
     * nor fires the notifier again.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public OtherCommentLayoutImpl(Context context) {
        super(context);
        injectDependencies();
    }

    public static OtherCommentLayout create(Context context) {
        OtherCommentLayoutImpl instance = new OtherCommentLayoutImpl(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.posting_detail_other_comment_view, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void injectDependencies() {
        // Makes this instance's notifier the current static one, so that the registration below
        // lands on it. The previous notifier is restored at the end, and the two replaceNotifier
        // calls must stay paired around the registration.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // themeHelper and tracker are inherited fields. They and the imageLoader guard are all set
        // here, before any view exists.
        themeHelper = new JoyPreferences(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        tracker = JoyApplication_.getApplicationInstance();
        imageLoader = DelayedClickGuard.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for ids that are absent from the layout, which is why each
        // listener is attached only after a null check.
        writerTextView = (TextView) hasViews.findViewById(R.id.commentWriterTextView);
        timeTextView = (TextView) hasViews.findViewById(R.id.commentTimeTextView);
        photoImageView = (ImageView) hasViews.findViewById(R.id.commentPhotoImageView);
        contentTextView = (TextView) hasViews.findViewById(R.id.commentTextView);
        profileImageView = (ImageView) hasViews.findViewById(R.id.commentProfileImageView);
        linkTextView = (TextView) hasViews.findViewById(R.id.commentLinkTextView);

        if (writerTextView != null) {
            // The writer name and the content text both go to onCommentClick, so either tap adds a
            // mention. The profile image goes to onProfileClick.
            writerTextView.setOnClickListener(new OtherCommentWriterClickListener(this));
        }

        if (contentTextView != null) {
            contentTextView.setOnClickListener(new OtherCommentTextClickListener(this));
        }

        if (profileImageView != null) {
            profileImageView.setOnClickListener(new OtherCommentProfileClickListener(this));
        }

        // Runs after the view fields are assigned, once per inflation.
        updateBackground();
    }

}
