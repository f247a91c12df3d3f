/*
 * Adapter whose createView delegates to createTypeView. createTypeView builds a fresh
 * VenueItemView_ from the adapter's own context for every position, ignoring both the passed
 * context and the position.
 */
package net.daum.android.joy.gui.posting.write;

import android.content.Context;
import android.view.View;

import net.daum.android.joy.gui.common.BinderArrayAdapter;

public class LocationTypePickerView extends BinderArrayAdapter {
    @Override
    protected View createView(Context context, int position) {
        return createTypeView(context, position);
    }

    public LocationTypePickerView(Context context) {
        super(context);
    }

    protected VenueItemView createTypeView(Context context, int position) {
        return VenueItemView_.create(getContext());
    }


}
