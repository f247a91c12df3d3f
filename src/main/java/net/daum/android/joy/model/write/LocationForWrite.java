/*
 * Holds a chosen place's coordinates, title and address, as attached to a post's location.
 */
package net.daum.android.joy.model.write;

import net.daum.android.joy.model.Identifiable;

public class LocationForWrite extends Identifiable {

    private static final long serialVersionUID = -4405720428810584918L;

    public double latitude;
    public double longitude;
    public String title;
    public String address;
}
