package net.daum.android.joy.model;

import java.util.Collections;
import java.util.List;

/**
 * One page of a group's stored assets.
 */
public class AssetList {
  /**
   * An empty page with nothing after it.
   */
  public static final AssetList emptyList = new AssetList();

  public List<Asset> assets;
  public Group group;
  public boolean hasNext;

  /**
   * Never null: a missing list gives an empty one.
   */
  public List<Asset> getAssets() {
    return assets != null ? assets : Collections.<Asset>emptyList();
  }
}
