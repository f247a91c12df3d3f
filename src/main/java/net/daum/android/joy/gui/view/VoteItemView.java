/*
 * Vote graph bar for one vote item. While measuring, it sets its width from the vote's graph width
 * calculation and colours its background by the item's position in the vote. The text view fields
 * are filled by a subclass such as InflatedVoteItemView.
 */
package net.daum.android.joy.gui.view;

import android.content.Context;
import android.widget.RelativeLayout;

import net.daum.android.joy.R;
import net.daum.android.joy.gui.posting.detail.PostingDetailContentTextView;
import net.daum.android.joy.model.Vote;
import net.daum.android.joy.model.VoteItem;

// 한번만 상속받은 클래스를 inflate 해서 역 주입 해준다.
// 우선 지금은 단순히 inflate 해서 쓰지 않고 상속받은 클래스에서 직접 inflate 해서 쓰도록 한다.
public class VoteItemView extends RelativeLayout {

  PostingDetailContentTextView itemTextView;
  PostingDetailContentTextView memberTextView;

  Context context;
  Vote vote;
  VoteItem voteItem;

  public VoteItemView(Context context, Vote vote, VoteItem voteItem) {
    super(context);
    this.context = context;
    this.vote = vote;
    this.voteItem = voteItem;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
    int minWidth = context.getResources().getDimensionPixelSize(R.dimen.vote_graph_min_width);
    // The width comes from the item's voter count, the minimum width dimension and the parent's
    // offered width.
    int totalWidth = vote.getVoteCountGraphWidth(voteItem.voterCount, minWidth, parentWidth);
    // indexOf compares with equals. An item that is not found gives -1 and takes the extra colour,
    // as do items after the fifth.
    int index = vote.voteItems.indexOf(voteItem);


    // 몇번째 투표 항목인지에 따라 그래프의 색을 바꿔준다.
    if (index == 0) {
      this.setBackgroundColor(context.getResources().getColor(R.color.vote_card_first_item_background));
    } else if (index == 1) {
      this.setBackgroundColor(context.getResources().getColor(R.color.vote_card_second_item_background));
    } else if (index == 2) {
      this.setBackgroundColor(context.getResources().getColor(R.color.vote_card_third_item_background));
    } else if (index == 3) {
      this.setBackgroundColor(context.getResources().getColor(R.color.vote_card_fourth_item_background));
    } else if (index == 4) {
      this.setBackgroundColor(context.getResources().getColor(R.color.vote_card_fifth_item_background));
    } else {
      this.setBackgroundColor(context.getResources().getColor(R.color.vote_card_extra_item_background));
    }

    // Only the width size is replaced, so the parent's measure mode still governs how strictly it
    // applies.
    super.onMeasure(MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.getMode(widthMeasureSpec)),
        heightMeasureSpec);
  }

}
