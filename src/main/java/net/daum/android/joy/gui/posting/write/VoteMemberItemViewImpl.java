/*
 * Inflates and binds the views of VoteMemberItemView. create builds the row and runs
 * onFinishInflate, which inflates the layout into the row once and then notifies the row.
 * onViewChanged then looks up the name, check and profile views and wires the row's click to
 * toggle selection.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;

public final class VoteMemberItemViewImpl extends VoteMemberItemView implements
		HasViews, OnViewChangedListener {

	/**
	 * Guards against inflating the layout twice if onFinishInflate runs again.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public VoteMemberItemViewImpl(Context context) {
		super(context);
		init();
	}

	public static VoteMemberItemView create(Context context) {
		VoteMemberItemViewImpl instance = new VoteMemberItemViewImpl(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.vote_member_list_item_view, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	/**
	 * Registers this row on its own notifier by swapping that notifier in as the current one and
	 * restoring the previous notifier afterwards.
	 */
	private void init() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		nameText = (TextView) hasViews.findViewById(R.id.userNameTextView);
		checkImage = (ImageView) hasViews.findViewById(R.id.voteCheckImageView);
		profileImage = (ImageView) hasViews.findViewById(R.id.profileImageView);
		View view_itemLayout = hasViews.findViewById(R.id.itemLayout);
		// Click wiring is skipped when the layout has no itemLayout.
		if (view_itemLayout != null) {
			view_itemLayout
					.setOnClickListener(new VoteMemberItemClickListener(this));
		}
	}

}
