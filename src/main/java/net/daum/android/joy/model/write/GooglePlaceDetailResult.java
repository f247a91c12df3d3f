/*
 * Wraps a place detail response holding a single GooglePlaceResultItem.
 */
package net.daum.android.joy.model.write;

import net.daum.android.joy.model.Identifiable;

public class GooglePlaceDetailResult extends Identifiable {

    private static final long serialVersionUID = 530456724043800267L;

    public GooglePlaceResultItem result;

}
