/*
 * Asset attached to a card or group, with a typed payload field for each kind and PHOTO as the
 * default type. Equality and hash use only the id, so two assets with null ids are equal.
 */
package net.daum.android.joy.model;

import java.util.Date;

public class Asset extends Identifiable {
  private static final long serialVersionUID = 9016847921014052694L;

  public String cardId;
  public AssetType type = AssetType.PHOTO;

  public Photo photo;
  public boolean isMyAsset;
  public Date regdttm;
  public Date myRegdttm;
  public Voice voice;
  public Schedule schedule;
  public Video video;
  public Link link;
  public Location location;
  public File file;
  public User writer;
  public Group group;

  @Override
  public boolean equals(Object o) {
    return this == o || o instanceof Asset && (id != null ? id.equals(((Asset) o).id) : ((Asset) o).id == null);
  }

  @Override
  public int hashCode() {
    return id != null ? id.hashCode() : 0;
  }
}
