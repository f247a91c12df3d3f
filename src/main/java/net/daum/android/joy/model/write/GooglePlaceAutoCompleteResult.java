/*
 * Maps a place autocomplete response to a list of predictions. Each prediction carries its full
 * description, a reference, matched substring spans and ordered terms. Each term records its
 * character offset into the description, and getMiniDescription uses that offset to cut out the
 * last term.
 */
package net.daum.android.joy.model.write;

import net.daum.android.joy.model.Identifiable;

public class GooglePlaceAutoCompleteResult extends Identifiable {

    private static final long serialVersionUID = -5548308002150409294L;

    public PlacePredictionItem[] predictions;

    public static class PlacePredictionItem extends Identifiable {

        private static final long serialVersionUID = -1245923290172638037L;

        public String description;
        public String reference;
        public MatchedSubStrings[] matched_substrings;
        public Term[] terms;

        // Removes the last term from the description when there is more than one term.
        public String getMiniDescription() {
            String result = "";
            if (terms != null && terms.length > 1) {
                final Term bottomDepthTerm = terms[terms.length - 1];
                // Splices out the last term by its offset and length, so the separator before it
                // survives until trim: for "Park Rd, Oldtown, Nation" with last term "Nation" at
                // offset 18, this gives "Park Rd, Oldtown, " and trim leaves "Park Rd, Oldtown,".
                result = description.substring(0, bottomDepthTerm.offset)
                        + description.substring(bottomDepthTerm.offset + bottomDepthTerm.value.length());
                result = result.trim();
            } else {
                result = description;
            }
            return result;
        }
    }

    public static class MatchedSubStrings extends Identifiable {

        private static final long serialVersionUID = -5599957265995591549L;

        public int length;
        public int offset;

    }

    public static class Term extends Identifiable {

        private static final long serialVersionUID = 1179431471830872714L;

        /**
         * Character index where this term starts in the prediction's description.
         */
        public int offset;
        public String value;

    }
}
