package net.daum.android.joy.model;

import android.net.Uri;

import java.util.regex.Pattern;

public class Link extends Identifiable {
  private static final long serialVersionUID = -3318240541297762091L;

  /**
   * A web address in text, starting with a scheme or "www.", up to the next white space.
   */
  public static final Pattern URL_PATTERN = Pattern.compile("(?:https?://|www\\.)\\S+", Pattern.CASE_INSENSITIVE);

  public String title;
  public String imageUrl;
  public String permUrl;

  /**
   * permUrl as a Uri that a browser opens: "http://" is put in front when it has no scheme.
   */
  public Uri getFormedPermLinkUri() {
    String url = permUrl == null ? "" : permUrl.trim();
    if (!url.matches("(?i)^[a-z][a-z0-9+.-]*://.*")) {
      url = "http://" + url;
    }
    return Uri.parse(url);
  }
}
