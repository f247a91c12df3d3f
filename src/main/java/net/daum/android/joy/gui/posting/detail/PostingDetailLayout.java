/*
 * Builds the concrete posting detail view. The constructor fills the service and helper fields,
 * and build() then calls onFinishInflate, which inflates the layout and notifies onViewChanged.
 * onViewChanged looks up every child view and attaches the click listeners, and only then calls
 * afterInflate, so the background fade-in starts after the views exist. showBackground is
 * overridden to run the base fade-in 100 ms later on the main thread.
 */
package net.daum.android.joy.gui.posting.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.AppPostingSummaryFormatter;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.utils.ClickGuard_;

/**
 * Inflates the posting detail layout, binds its views and helpers, and wires the click listeners.
 */
public final class PostingDetailLayout extends PostingDetailView implements HasViews, OnViewChangedListener {

	/**
	 * Guards onFinishInflate so the layout is inflated and its views are bound at most once, even
	 * when onFinishInflate runs more than once.
	 */
	private boolean alreadyInflated = false;
	/**
	 * Notifier owned by this instance; init registers this view on it, so notifyViewChanged in
	 * onFinishInflate reaches onViewChanged.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
	/**
	 * Bound to the main looper, so the delayed background fade runs on the UI thread whichever
	 * thread builds the view.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public PostingDetailLayout(Context context) {
		super(context);
		init();
	}

	/**
	 * Use this factory rather than the constructor alone: the constructor leaves every child view
	 * null, and only onFinishInflate inflates and binds them.
	 */
	public static PostingDetailView build(final Context context) {
		PostingDetailLayout instance = new PostingDetailLayout(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated) {
			alreadyInflated = true;
			inflate(getContext(), R.layout.posting_detail_main_view, this);
			onViewChangedNotifier.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init() {
		// Swaps in this instance's notifier so the registration below lands on it, then restores
		// the previous notifier at the end.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		locationFormatter = AppPostingSummaryFormatter.getInstance(getContext());
		feedbackHelper = ClickGuard_.getInstance_(getContext());
		postingService = PostingServiceImpl.getInstance(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		linkImageView = (ImageView) hasViews.findViewById(R.id.linkImageView);
		writeTimeTextView = (TextView) hasViews.findViewById(R.id.writeTimeTextView);
		backgroundView = hasViews.findViewById(R.id.backgroundView);
		embeddedLocationTextView = (TextView) hasViews.findViewById(R.id.embeddedLocationTextView);
		likeListLayout = (LinearLayout) hasViews.findViewById(R.id.likeListLayout);
		listItemLayout = (RelativeLayout) hasViews.findViewById(R.id.listItemLayout);
		commentDividerView = hasViews.findViewById(R.id.commentDividerView);
		likeListMoreLayout = (RelativeLayout) hasViews.findViewById(R.id.likeListMoreLayout);
		userNameTextView = (TextView) hasViews.findViewById(R.id.userNameTextView);
		linkLayout = (RelativeLayout) hasViews.findViewById(R.id.linkLayout);
		likeCountTextView = (TextView) hasViews.findViewById(R.id.likeCountTextView);
		linkTitleTextView = (TextView) hasViews.findViewById(R.id.linkTitleTextView);
		profileImageView = (ImageView) hasViews.findViewById(R.id.profileImageView);
		embeddedLocationImageViewLayout = (RelativeLayout) hasViews.findViewById(R.id.embeddedLocationImageViewLayout);
		noticeCountTextView = (TextView) hasViews.findViewById(R.id.noticeCountTextView);
		contentsLayout = (FrameLayout) hasViews.findViewById(R.id.contentsLayout);
		embeddedLocationImageView = (ImageView) hasViews.findViewById(R.id.embeddedLocationImageView);
		likeButtonLayout = (RelativeLayout) hasViews.findViewById(R.id.likeButtonLayout);
		// Each listener is attached only when its view was found in the inflated layout, so a
		// missing view is skipped instead of causing a failure.
		if (embeddedLocationTextView != null) {
			embeddedLocationTextView.setOnClickListener(new LocationClickListener(this));
			embeddedLocationTextView.setOnLongClickListener(new LocationLongClickListener(this));
		}
		if (noticeCountTextView != null) {
			noticeCountTextView.setOnClickListener(new NoticeCountClickListener(this));
		}
		if (likeListMoreLayout != null) {
			likeListMoreLayout.setOnClickListener(new LikeMembersClickListener(this));
		}
		if (embeddedLocationImageViewLayout != null) {
			embeddedLocationImageViewLayout.setOnClickListener(new LocationImageClickListener(this));
		}
		if (userNameTextView != null) {
			userNameTextView.setOnClickListener(new WriterNameClickListener(this));
		}
		if (linkLayout != null) {
			linkLayout.setOnClickListener(new LinkClickListener(this));
		}
		if (likeButtonLayout != null) {
			likeButtonLayout.setOnClickListener(new LikeButtonClickListener(this));
		}
		if (profileImageView != null) {
			profileImageView.setOnClickListener(new ProfileImageClickListener(this));
		}
		// Runs last, after every field is bound, because the base showBackground reads
		// backgroundView.
		afterInflate();
	}
	
	@Override
	public void showBackground() {
		// The runnable calls superShowBackground, so after 100 ms the base fade runs instead of
		// this override posting again.
		handler.postDelayed(new ShowBackgroundRunnable(this), 100L);
	}
	
	/**
	 * Exposes the base implementation to ShowBackgroundRunnable, which cannot call super on this
	 * view itself.
	 */
	void superShowBackground() {
		super.showBackground();
	}
}
