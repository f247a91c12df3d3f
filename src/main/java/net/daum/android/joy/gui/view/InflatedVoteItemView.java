/*
 * Builds a vote item view that inflates the vote graph layout into itself and binds the item and
 * member text views from it. The create factory runs the constructor and then calls
 * onFinishInflate by hand, because no layout inflater does that for a view built in code. The
 * constructor registers this view as the listener on its own notifier. The first onFinishInflate
 * inflates R.layout.vote_graph_view and fires the notifier, which calls onViewChanged to look up
 * both text views.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.posting.detail.PostingDetailContentTextView;
import net.daum.android.joy.model.Vote;
import net.daum.android.joy.model.VoteItem;

// 한번만 상속받은 클래스를 inflate 해서 역 주입 해준다.
// 우선 지금은 단순히 inflate 해서 쓰지 않고 상속받은 클래스에서 직접 inflate 해서 쓰도록 한다.
public final class InflatedVoteItemView extends VoteItemView implements HasViews, OnViewChangedListener {
  /**
   * Keeps inflation and view binding to a single run, even if onFinishInflate is called again.
   */
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Callers should use this factory rather than the constructor alone, since the constructor never
   * inflates the layout.
   */
  public static VoteItemView create(Context context, Vote vote, VoteItem voteItem) {
    InflatedVoteItemView instance = new InflatedVoteItemView(context, vote, voteItem);
    instance.onFinishInflate();
    return instance;
  }

  public InflatedVoteItemView(Context context, Vote vote, VoteItem voteItem) {
    super(context, vote, voteItem);
    registerInjector();
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      inflate(getContext(), R.layout.vote_graph_view, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  /**
   * The static notifier slot is swapped to this instance's notifier only for the registration and
   * then restored. This puts the listener on onViewChangedNotifier_ without disturbing whatever
   * notifier was active before.
   */
  private void registerInjector() {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * Runs only after the layout is inflated, so both ids resolve inside vote_graph_view.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    itemTextView = (PostingDetailContentTextView) hasViews.findViewById(R.id.voteItemTextView);
    memberTextView = (PostingDetailContentTextView) hasViews.findViewById(R.id.voteMemberTextView);
  }

}
