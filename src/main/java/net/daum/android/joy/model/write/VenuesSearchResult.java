/*
 * Maps a venue search response whose response.venues holds each venue's name, location and
 * categories. Venue and Location build short display text from the address, the city and the first
 * category name, skipping blank parts.
 */
package net.daum.android.joy.model.write;

import net.daum.android.joy.model.GsonExclude;
import net.daum.android.joy.model.Identifiable;

import org.apache.commons.lang.StringUtils;

public class VenuesSearchResult extends Identifiable {

    private static final long serialVersionUID = 4108028856475746492L;

    public VenuesSearchResult.Response response;

    public static class Response extends Identifiable {

        private static final long serialVersionUID = 2483525337551079720L;

        public VenuesSearchResult.Venue[] venues;

    }

    public static class Venue extends Identifiable {

        private static final long serialVersionUID = -6557857939179778062L;

        public String name;
        public Location location;
        public Category[] categories;

        @GsonExclude
        public boolean isSelectedOnUi = false;

        public String getDescription() {
            // location must be non-null here.
            String result = location.getDescription();
            // Only the first category is used, in parentheses. Address "1 Main St", city
            // "Springfield" and category "Cafe" give "1 Main St, Springfield (Cafe)"; with no
            // location text the result is just "(Cafe)".
            if (categories != null && categories.length >= 1 && StringUtils.isNotBlank(categories[0].name)) {
                if (StringUtils.isNotBlank(result)) result += " ";
                result += "(" + categories[0].name + ")";
            }
            return result.trim();
        }

    }

    public static class Location extends Identifiable {

        private static final long serialVersionUID = 8950364909005215076L;

        public Double lat;
        public Double lng;
        public String address;
        public String city;
        public String state;
        public String country;

        public String getDescription() {
            String result = "";

            // Blank parts are skipped, and the comma appears only when both parts are present. A
            // city alone gives just the city; if both are blank, the result is an empty string.
            if (StringUtils.isNotBlank(address)) {
                result += address;
            }
            if (StringUtils.isNotBlank(city)) {
                if (StringUtils.isNotBlank(result)) result += ", ";
                result += city;
            }

            return result.trim();
        }

    }

    public static class Category extends Identifiable {

        private static final long serialVersionUID = -5026262141077282829L;

        public String name;
        public String pluralName;
        public String shortName;
        public Icon icon;

    }

    public static class Icon extends Identifiable {

        private static final long serialVersionUID = 8924522540294477773L;

        public String prefix;
        public String suffix;

        public String getIconUrl() {
            // Puts bg_64 between the two parts: prefix "p/" and suffix ".png" give "p/bg_64.png".
            return prefix + "bg_64" + suffix;
        }

    }
}
