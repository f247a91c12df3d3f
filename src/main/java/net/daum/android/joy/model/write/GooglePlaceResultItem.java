/*
 * Maps one place result, used by both geocoding and place detail responses. It holds a name, a
 * formatted address and a coordinate nested as geometry.location.
 */
package net.daum.android.joy.model.write;

import net.daum.android.joy.model.Identifiable;

public class GooglePlaceResultItem extends Identifiable {

    private static final long serialVersionUID = -8282581292918674512L;

    public GooglePlaceGeometry geometry;
    public String formatted_address;
    public String name;

    public static class GooglePlaceGeometry extends Identifiable {

        private static final long serialVersionUID = -6926488212492805289L;

        public GooglePlaceLocation location;

    }

    public static class GooglePlaceLocation extends Identifiable {

        private static final long serialVersionUID = -7903620735903484881L;

        /**
         * The coordinate as decimal latitude and longitude.
         */
        public double lat;
        public double lng;

    }
}
