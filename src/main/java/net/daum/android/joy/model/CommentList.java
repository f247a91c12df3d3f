/*
 * One batch of comments, the members currently typing, and whether more exist.
 */
package net.daum.android.joy.model;

import java.util.List;

public class CommentList {
  public List<Comment> comments;
  public List<Member> usersTyping;
  public boolean hasNext;
}
