/*
 * Map image tap listener that opens the card's posting in the full location viewer.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class MapClickListener
    implements android.view.View.OnClickListener
{

    final InflatedLocationView view;

    MapClickListener(InflatedLocationView inflatedlocationview)
    {
        view = inflatedlocationview;
    }

    @Override
    public void onClick(View clicked)
    {
        view.openLocation();
    }
}
