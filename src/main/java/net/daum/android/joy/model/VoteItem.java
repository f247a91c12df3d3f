/*
 * One choice of a vote, with its title, vote count and voters; didVote tells whether a given user
 * picked it.
 */
package net.daum.android.joy.model;

import java.util.List;

public class VoteItem extends Identifiable {
  private static final long serialVersionUID = 8254187136025570441L;

  public String title;
  public int voterCount;
  public List<Member> voters;

  public boolean didVote(String userId) {
    if (voters == null || userId == null) {
      return false;
    }
    for (Member voter : voters) {
      // The user id is on the left of the comparison, so a voter with a null id never matches.
      if (userId.equals(voter.id)) {
        return true;
      }
    }
    return false;
  }
}
