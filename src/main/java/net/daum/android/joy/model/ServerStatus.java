package net.daum.android.joy.model;

import java.io.Serializable;

/**
 * The service state the app checks at start: whether the service is up, which app versions it
 * accepts, and an event page to show once.
 */
public class ServerStatus implements Serializable {
  private static final long serialVersionUID = -4436929208839412254L;

  /**
   * "OK" while the service runs; otherwise title and message say why it does not.
   */
  public String status;
  public String title;
  public String message;
  /**
   * Oldest app version the server still accepts, e.g. "1.2.0"; null accepts every version.
   */
  public String minimumVersion;
  /**
   * Newest app version released.
   */
  public String maximumVersion;
  public Event event;

  public static class Event implements Serializable {
    private static final long serialVersionUID = 6025717468617830745L;

    public Long id;
    public String url;
  }

  public boolean isOK() {
    return "OK".equalsIgnoreCase(status);
  }

  public boolean isUsableVersion(String appVersion) {
    return minimumVersion == null || compareVersions(appVersion, minimumVersion) >= 0;
  }

  public boolean hasNewVersion(String appVersion) {
    return maximumVersion != null && compareVersions(appVersion, maximumVersion) < 0;
  }

  public String maximumVersion() {
    return maximumVersion;
  }

  public boolean hasEvent() {
    return event != null && event.id != null;
  }

  /**
   * Compares dotted versions part by part as numbers, so "1.10" is newer than "1.9". A missing
   * part counts as 0 and a part's non-digits are ignored.
   */
  static int compareVersions(String a, String b) {
    String[] left = a == null ? new String[0] : a.split("\\.");
    String[] right = b == null ? new String[0] : b.split("\\.");
    for (int i = 0; i < Math.max(left.length, right.length); i++) {
      long l = i < left.length ? versionPart(left[i]) : 0;
      long r = i < right.length ? versionPart(right[i]) : 0;
      if (l != r) {
        return l < r ? -1 : 1;
      }
    }
    return 0;
  }

  private static long versionPart(String part) {
    String digits = part.replaceAll("\\D", "");
    return digits.length() == 0 ? 0 : Long.parseLong(digits);
  }
}
