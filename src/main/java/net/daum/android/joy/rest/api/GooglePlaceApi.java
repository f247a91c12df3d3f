package net.daum.android.joy.rest.api;

import net.daum.android.joy.model.write.GooglePlaceAutoCompleteResult;

import org.a.a.b.a_2;
import org.a.a.b.b;

public interface GooglePlaceApi extends a_2, b {
  /**
   * Autocompletes establishments near lat/lng. keyword is the search input and language is passed
   * through.
   */
  GooglePlaceAutoCompleteResult autocompletePlace(double lat, double lng, String keyword, String language);
}
