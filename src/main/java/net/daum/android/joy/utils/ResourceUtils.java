/*
 * Resolves theme attributes to resource ids or color values, either against the context's current
 * theme or against a fresh theme built from a style id found by field name in StyleIds. It also
 * parses simple key/text xml resources into a map. Every attribute method goes through resolve,
 * which zeroes the result when the attribute is unset, and the color methods then pass that result
 * through toColor.
 */
package net.daum.android.joy.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;

import java.io.IOException;
import java.util.HashMap;

import net.daum.android.joy.StyleIds;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads theme attributes, either from the context's own theme or from a theme named like the
 * fields of StyleIds (e.g. "AppThemeRed").
 */
public class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * The value of the public static int field called name, or 0 when there is none.
     */
    public static int getStaticIntField(String name, Class<?> owner) {
        try {
            // getInt(null) reads a static field. Any failure, such as no such field, a field that
            // is not public, or one that is not an int, falls back to 0.
            return owner.getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The resource id (drawable, color...) the attribute points to in the context's theme, or 0
     * when the theme does not set it.
     */
    public static int getThemeAttributeId(Context context, int attr) {
        return resolve(context.getTheme(), attr).resourceId;
    }

    public static int resolveAttribute(Context context, int attr) {
        return getThemeAttributeId(context, attr);
    }

    public static int getThemeColor(Context context, int attr) {
        return toColor(context, resolve(context.getTheme(), attr));
    }

    public static int getThemeAttributeByName(Context context, String themeName, int attr) {
        return resolve(namedTheme(context, themeName), attr).resourceId;
    }

    public static int getThemeColorByName(Context context, String themeName, int attr) {
        return toColor(context, resolve(namedTheme(context, themeName), attr));
    }

    private static Resources.Theme namedTheme(Context context, String themeName) {
        Resources.Theme theme = context.getResources().newTheme();
        // When the name matches no StyleIds field, the style id applied here is 0.
        theme.applyStyle(getStaticIntField(themeName, StyleIds.class), true);
        return theme;
    }

    private static TypedValue resolve(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        // The true argument follows references, so an attribute that points at another attribute
        // ends at its final value. On failure both id and data are forced to 0, so callers read 0.
        if (!theme.resolveAttribute(attr, value, true)) {
            value.resourceId = 0;
            value.data = 0;
        }
        return value;
    }

    private static int toColor(Context context, TypedValue value) {
        // An inline color literal in the theme carries its ARGB value in data and has no resource
        // id, so data is returned as is.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        // Otherwise a referenced color resource is loaded. Without an id, data is returned, which
        // is 0 for an unset attribute.
        return value.resourceId != 0 ? context.getResources().getColor(value.resourceId) : value.data;
    }

    /**
     * Reads &lt;entry key="..."&gt;text&lt;/entry&gt; elements of an xml resource into a map.
     */
    public static HashMap<String, String> readEntriesFromXml(Context context, int xmlResId) {
        HashMap<String, String> entries = new HashMap<String, String>();
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        try {
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // The key is set at each entry start tag and cleared at any end tag, so text
                // outside entries is not stored. An entry with no text keeps "", a missing key
                // attribute gives a null key, and a repeated key keeps the last value.
                if (event == XmlPullParser.START_TAG && "entry".equals(parser.getName())) {
                    key = parser.getAttributeValue(null, "key");
                    entries.put(key, "");
                } else if (event == XmlPullParser.TEXT && key != null) {
                    entries.put(key, parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    key = null;
                }
            }
        } catch (XmlPullParserException e) {
            // Parse and read failures are rethrown unchecked, and the finally block still closes
            // the parser.
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            parser.close();
        }
        return entries;
    }
}
