package net.daum.android.joy.model;

import java.util.Date;

/**
 * A user as seen inside a group.
 */
public class Member extends User {
  private static final long serialVersionUID = -4726021190434758412L;

  public MemberShipType memberShipType;
  public Date moddttm;
  /**
   * Whether this member has read the notice it is listed for.
   */
  public boolean didCheck;

  public boolean didCheck() {
    return didCheck;
  }

  /**
   * Identity is by id only, so the same member from two loads is equal.
   */
  @Override
  public boolean equals(Object o) {
    return this == o || o instanceof Member && (id != null ? id.equals(((Member) o).id) : ((Member) o).id == null);
  }

  @Override
  public int hashCode() {
    return id != null ? id.hashCode() : 0;
  }
}
