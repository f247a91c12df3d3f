package net.daum.android.joy.model;

/**
 * An invitation to a group: the share link and message to send, or for a received invitation the
 * group and who sent it.
 */
public class Invitation extends Identifiable {
  private static final long serialVersionUID = -5301637129580211430L;

  public Group group;
  public User inviter;
  public String url;
  public String message;
  /**
   * True when the current user is already a member of the group.
   */
  public boolean joining;

  public boolean joining() {
    return joining;
  }
}
