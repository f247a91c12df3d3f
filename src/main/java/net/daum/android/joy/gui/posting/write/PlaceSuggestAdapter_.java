/*
 * Wires the place-suggestion adapter's services at construction: create builds the instance, and
 * init_ runs right after the superclass constructor, so prefs, session, placesApi and
 * locationProvider are set before any filtering reads them.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;

import net.daum.android.joy.JoyApplication_;

public final class PlaceSuggestAdapter_ extends PlaceSuggestAdapter
{
	private Context context;

	private PlaceSuggestAdapter_(Context context)
	{
		super(context);
		this.context = context;
		init_();
	}

	public static PlaceSuggestAdapter_ create(Context context) {
		return new PlaceSuggestAdapter_(context);
	}

	private void init_() {
		prefs = new net.daum.android.joy.utils.JoyPreferences_(context);
		session = JoyApplication_.getApplicationInstance();
		placesApi = new net.daum.android.joy.rest.api.GooglePlaceApiImpl(context);
		locationProvider = net.daum.android.joy.utils.LocationProvider.getInstance(context);
	}
}
