/*
 * Holds a list of Facebook client ids together with an access token.
 */
package net.daum.android.joy.model;

import java.util.List;

public class FacebookInvitation {
  public List<String> clientIds;
  public String accessToken;
}
