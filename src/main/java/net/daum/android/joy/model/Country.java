/*
 * Country record of code, currency symbol, currency name and phone prefix. loadCountries reads a
 * JSON list from the app assets, fills each displayName in the device language and sorts by it.
 */
package net.daum.android.joy.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.daum.mf.report.MobileReportLibrary;

public class Country implements Comparable<Country>
{
    public String code;
    public String symbol;
    public String currency;

    public String phone;

    public String displayName;

    /**
     * Orders by displayName when this country has one, otherwise by phone, otherwise by code. A
     * null argument sorts after this one.
     */
    @Override
    public int compareTo(Country another)
    {
        if (another == null)
            return -1;

        if (displayName != null)
            return displayName.compareTo(another.displayName);

        if (phone != null)
            return phone.compareTo(another.phone);

        if (code != null)
            return code.compareTo(another.code);

        return 0;
    }

    public static List<Country> loadCountries(Context context)
    {
        List<Country> countries;
        try
        {
            Type listType = new TypeToken<List<Country>>()
            {
            }.getType();

            InputStreamReader reader = new InputStreamReader(context.getAssets().open("CountryCodeList.json"));
            Gson gson = new Gson();

            countries = gson.fromJson(reader, listType);

            // For example, with the default language "en" and code "KR", the display name is
            // "South Korea".
            for (Country country : countries)
                country.displayName = new Locale(Locale.getDefault().getLanguage(), country.code).getDisplayCountry();

            Collections.sort(countries);
        } catch (IOException e)
        {
            // On an IOException the error is reported and an empty, unmodifiable list is returned
            // instead.
            MobileReportLibrary.getInstance().sendCrashReport(e);
            countries = Collections.emptyList();
        }

        return countries;
    }
}
