/*
 * Group model with its name, image, members, creator and counts of new cards and notices.
 */
package net.daum.android.joy.model;

import java.util.Date;
import java.util.List;

public class Group extends Identifiable {
  private static final long serialVersionUID = 47175883245417289L;

  public String name;
  public String image;
  public Date regdttm;
  public List<Member> members;
  public String creatorId;
  public boolean isCreator;

  public Integer newCardCount;
  public Integer newNoticeCount;
  public int memberCount;
  public List<GroupLayer> groupLayers;

  /**
   * True only when newCardCount is set and above zero.
   */
  public boolean hasNewCard() {
    return newCardCount != null && newCardCount > 0;
  }
}
