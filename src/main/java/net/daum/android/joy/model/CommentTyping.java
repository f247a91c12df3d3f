/*
 * Comment subtype with no added members; its equals never matches a plain Comment.
 */
package net.daum.android.joy.model;

public class CommentTyping extends Comment {
  private static final long serialVersionUID = 649814673825162277L;
}
