/*
 * Supplies country rows for the registration spinner. The closed spinner shows only a country's
 * phone field, and each drop-down row shows its display name followed by the phone in parentheses,
 * as "X (Y)".
 */
package net.daum.android.joy.gui.register;

import android.content.Context;

import net.daum.android.joy.model.Country;

class CountryListAdapter extends CountryAdapter {
    final RegisterActivity activity;

    CountryListAdapter(RegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected String getItemText(Country country) {
        return country.phone;
    }

    @Override
    protected String getDropDownText(Country country) {
        return country.displayName + " (" + country.phone + ")";
    }
}
