/*
 * Serializable summary of a group's assets: the group's creation date, an asset list and per-kind
 * counts. AssetsCount sums its four counts and also lists them in image, movie, link, place order.
 */
package net.daum.android.joy.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AssetStats implements Serializable {
  public Date groupCreatedAt;
  public List<Asset> assets;
  public AssetsCount assetsCount;

  public static class AssetsCount implements Serializable {
    public int imageCount;
    public int movieCount;
    public int linkCount;
    public int placeCount;

    public int getTotal() {
      return imageCount + movieCount + linkCount + placeCount;
    }

    public List<Integer> toList() {
      return Arrays.asList(imageCount, movieCount,
      linkCount, placeCount);
    }
  }
}
