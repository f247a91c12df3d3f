package net.daum.android.joy.model;

/**
 * Sign-in answer and refresh request: id is the user id.
 */
public class UserToken extends Identifiable {
  private static final long serialVersionUID = 5510286359912401876L;

  public String refreshToken;
  public String pushToken;
  public String appId;
}
