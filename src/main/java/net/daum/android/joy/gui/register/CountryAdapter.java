/*
 * Feeds a country spinner and leaves the shown text to subclasses: the closed spinner shows
 * getItemText and the open list shows getDropDownText. populateSpinner fills the adapter from the
 * loaded country list and selects the entry whose code matches the application's country code.
 */
package net.daum.android.joy.gui.register;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.model.Country;
import net.daum.android.joy.utils.AdapterUtil;

public abstract class CountryAdapter extends ArrayAdapter<Country> {

    public CountryAdapter(Context context) {
        super(context, R.layout.custom_font_spinner_item);
        setDropDownViewResource(R.layout.custom_font_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The item layout must contain android.R.id.text1; the view from super.getView is reused
        // and only its text is replaced.
        TextView tv = (TextView) view.findViewById(android.R.id.text1);
        Country item = getItem(position);
        tv.setText(getItemText(item));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // Here the whole drop-down row is cast, so the drop-down layout's root must be a TextView.
        TextView tv = (TextView)view;
        Country item = getItem(position);
        tv.setText(getDropDownText(item));
        return view;
    }

    public void populateSpinner(JoyBaseApplication application, Spinner spinner) {
        List<Country> list = Country.loadCountries(application);
        AdapterUtil.addAll(this, list);
        String countryCode = application.getCountryCode();
        for (int i = 0; i < list.size(); ++i) {
            // Matching ignores case, so "kr" matches "KR"; the first hit wins, and with no match
            // the selection stays unchanged.
            if (org.apache.commons.lang.StringUtils.equalsIgnoreCase(list.get(i).code, countryCode)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    protected abstract String getItemText(Country item);
    protected abstract String getDropDownText(Country item);
}
