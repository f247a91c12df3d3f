/*
 * Builds the timeline card for a link posting in code. The constructor registers the view on its
 * own notifier and injects the summary formatter and click guard. createInstance then calls
 * onFinishInflate, which inflates the link card layout once and sends a notification.
 * onViewChanged then finds the text, image and container views, makes the link area open the link
 * on click, and binds location and content. The order matters: the views exist only after
 * inflation, and binding reads them.
 */
package net.daum.android.joy.gui.posting.timeLine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.AppPostingSummaryFormatter;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.utils.DelayedClickGuard;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LinkPostingView extends LinkCardView implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation if onFinishInflate runs more than once.
     */
    private boolean inflated = false;

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public LinkPostingView(Context context, Posting p) {
        super(context, p);
        initServices();
    }

    public static LinkCardView createInstance(Context context, Posting p) {
        LinkPostingView view = new LinkPostingView(context, p);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.timeline_card_link_view, this);
            viewHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initServices() {
        // replaceNotifier makes viewHelper current and returns the old notifier, which is put back
        // afterwards so other views keep registering on their own notifiers.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        formatter = AppPostingSummaryFormatter.getInstance(getContext());
        pressFeedback = DelayedClickGuard.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        locationText = (TextView) hasViews.findViewById(R.id.embeddedLocationTextView);
        extraText = (TextView) hasViews.findViewById(R.id.contentsTextView);
        bodyText = (TextView) hasViews.findViewById(R.id.titleTextView);
        linkContainer = (RelativeLayout) hasViews.findViewById(R.id.linkLayout);
        thumbnailView = (ImageView) hasViews.findViewById(R.id.linkImageView);
        urlText = (TextView) hasViews.findViewById(R.id.urlTextView);
        textContainer = (LinearLayout) hasViews.findViewById(R.id.linkCardLayout);
        titleText = (TextView) hasViews.findViewById(R.id.linkTitleTextView);
        // The click handler is set only when the layout has the link container, so a layout
        // without that id does not throw.
        if (linkContainer != null) {
            linkContainer.setOnClickListener(new LinkClickListener(this));
        }
        updateLocation();
        bindContent();
    }
}
