package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.write.GoogleGeocoderResult;

import org.a.a.b.a_2;
import org.a.a.b.b;

public interface GoogleGeocoderApi extends a_2, b {
  /**
   * Finds the address for a latitude/longitude pair. Language is passed through to the request as
   * given.
   */
  GoogleGeocoderResult geocode(double lat, double lng, String language);
}
