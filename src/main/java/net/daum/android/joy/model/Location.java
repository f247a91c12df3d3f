/*
 * A place attached to a posting: its title, street address, latitude and longitude, and a map
 * image.
 */
package net.daum.android.joy.model;

public class Location extends Identifiable {
  private static final long serialVersionUID = 6680151529931480277L;

  public String title;
  public String address;
  public double latitude;
  public double longitude;
  /**
   * Map image of the place.
   */
  public String imageUrl;
}
