package net.daum.android.joy.model;

import java.util.Date;

/**
 * An entry of the notification list, also the payload of a push message.
 */
public class Notification extends Identifiable {
  private static final long serialVersionUID = 7724650413869361802L;

  public NotificationType notificationType;
  public String title;
  public String contents;
  public String cardId;
  public String commentId;
  public Group group;
  public Member writer;
  public Date regdttm;
  public boolean didCheck;
  public String url;
  /**
   * The user a push message is meant for.
   */
  public String userId;
  /**
   * Unread count for the app badge, sent with push messages.
   */
  public Integer badgeCount;
}
