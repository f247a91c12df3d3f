package net.daum.android.joy.model;

import java.io.Serializable;

/**
 * Which push notifications the user gets; isTotalOn turns them all on or off.
 */
public class NotificationPreference implements Serializable {
  private static final long serialVersionUID = -8540117793906745130L;

  public boolean isTotalOn;
  public boolean isPostingOn;
  public boolean isNoticeOn;
  public boolean isCommentOn;
  public boolean isMentionOn;
}
