package net.daum.android.joy.model;

import java.io.Serializable;

/**
 * The user's settings kept on the server.
 */
public class Preference implements Serializable {
  private static final long serialVersionUID = 2362401707938420337L;

  public NotificationPreference notificationPreference;
}
