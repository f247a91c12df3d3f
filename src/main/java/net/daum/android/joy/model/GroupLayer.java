/*
 * Identifiable record holding subject, content, URL and button text strings.
 */
package net.daum.android.joy.model;

public class GroupLayer extends Identifiable {
  private static final long serialVersionUID = 7340367236620415885L;

  public String subject;
  public String content;
  public String url;
  public String btnText;
}
