/*
 * A posting's voice clip: where to stream it, and how its track length is shown.
 */
package net.daum.android.joy.model;

import java.util.Locale;

public class Voice extends Identifiable {
  private static final long serialVersionUID = -6109863244725312594L;

  public String streamingUrl;

  /**
   * Minutes and seconds, e.g. 65 gives "1:05".
   */
  public static String getTrackLengthString(long seconds) {
    // Seconds past 59 roll into minutes, so 125 gives "2:05".
    return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
  }
}
