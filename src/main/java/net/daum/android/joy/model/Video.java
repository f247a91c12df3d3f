/*
 * A posting's video: its encoding status, thumbnail image and streaming address.
 */
package net.daum.android.joy.model;

public class Video extends Identifiable {
  private static final long serialVersionUID = 2087725103641520738L;

  public VideoStatus status;
  public String thumbnailUrl;
  public String streamingUrl;
}
