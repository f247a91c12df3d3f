/*
 * Long-press listener that asks the location card to copy its contents text.
 */
package net.daum.android.joy.gui.posting.detail;

import android.view.View;

class ContentsLongClickListener
    implements android.view.View.OnLongClickListener
{

    final InflatedLocationView view;

    ContentsLongClickListener(InflatedLocationView inflatedlocationview)
    {
        view = inflatedlocationview;
    }

    @Override
    public boolean onLongClick(View clicked)
    {
        // The returned boolean tells Android whether the long press was consumed; true stops any
        // further long-click handling.
        return view.copyContents();
    }
}
