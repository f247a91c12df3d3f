/*
 * Wraps a single count of new notifications for the user.
 */
package net.daum.android.joy.model;

public class NotificationCount {
  public int newNotificationCount;
}
