package net.daum.android.joy.model;

import java.util.List;

/**
 * Phone numbers (E.164) the server sends an invitation SMS to.
 */
public class SmsInvitation {
  public List<String> phones;
}
