// Stands in for Google Maps SupportMapFragment: a support Fragment whose view is the GoogleMap stand-in; getMap (obfuscated b) is null until the view exists, as in the real one.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap(inflater.getContext());
        } else if (map.getParent() instanceof ViewGroup) {
            ((ViewGroup) map.getParent()).removeView(map);
        }
        return map;
    }

    public GoogleMap getMap() {
        return map;
    }

    /** getMap */
    public GoogleMap b() {
        return getMap();
    }
}
