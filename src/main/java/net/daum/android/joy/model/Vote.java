package net.daum.android.joy.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Vote extends Identifiable {
  private static final long serialVersionUID = -2911466913524930858L;

  public String title;
  public int totalVoterCount;
  public List<VoteItem> voteItems;

  /**
   * Everyone who voted for any item, each once, in item order. Null when there are no items.
   */
  public ArrayList<Member> getVoters() {
    if (voteItems == null) {
      return null;
    }
    ArrayList<Member> voters = new ArrayList<Member>();
    for (VoteItem item : voteItems) {
      if (item.voters == null) {
        continue;
      }
      for (Member voter : item.voters) {
        if (!voters.contains(voter)) {
          voters.add(voter);
        }
      }
    }
    return voters;
  }

  public boolean didVote(String userId) {
    if (voteItems != null) {
      for (VoteItem item : voteItems) {
        if (item.didVote(userId)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Most votes first; items with equal counts keep their order.
   */
  public void sortItemsByVoteCount() {
    if (voteItems == null) {
      return;
    }
    Collections.sort(voteItems, new Comparator<VoteItem>() {
      @Override
      public int compare(VoteItem a, VoteItem b) {
        return b.voterCount < a.voterCount ? -1 : (b.voterCount == a.voterCount ? 0 : 1);
      }
    });
  }

  /**
   * Width of an item's bar: minWidth for no votes, growing with the item's share of all voters up
   * to maxWidth.
   */
  public int getVoteCountGraphWidth(int voterCount, int minWidth, int maxWidth) {
    if (totalVoterCount <= 0 || voterCount <= 0) {
      return minWidth;
    }
    return minWidth + (int) ((long) (maxWidth - minWidth) * Math.min(voterCount, totalVoterCount) / totalVoterCount);
  }
}
