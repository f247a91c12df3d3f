package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.write.GooglePlaceDetailResult;

import org.a.a.b.a_2;
import org.a.a.b.b;

public interface GooglePlaceDetailApi extends a_2, b {
  /**
   * Takes a place name rather than coordinates, unlike the other Google interfaces.
   */
  GooglePlaceDetailResult getDetail(String inputPlaceName, String language);
}
