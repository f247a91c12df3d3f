package net.daum.android.joy.model;

import java.util.Collections;
import java.util.List;

/**
 * One page of a group's timeline.
 */
public class PostingList {
  /**
   * An empty page with nothing after it.
   */
  public static final PostingList emptyList = new PostingList();

  public List<Posting> postings;
  public Group group;
  public boolean hasNext;
  public int newNotificationCount;

  /**
   * Never null: a missing list gives an empty one.
   */
  public List<Posting> getPostings() {
    return postings != null ? postings : Collections.<Posting>emptyList();
  }
}
