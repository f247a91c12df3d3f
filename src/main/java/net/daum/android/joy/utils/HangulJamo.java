/*
 * Splits precomposed Hangul syllables into arrays of jamo values and tests whether one decomposed
 * string occurs inside another. decomposeText maps each char through decomposeSyllable.
 * decomposeWithSplitFinal adds a second variant in which the last syllable's final is divided in
 * two. containsSequence compares the per-char arrays using a prefix rule and a looser medial rule
 * at the needle's last position.
 */
package net.daum.android.joy.utils;

import java.util.ArrayList;
import java.util.List;

public class HangulJamo {
    private static final int[] initialConsonants = {
            0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139, 0x3141, 0x3142, 0x3143, 0x3145, 0x3146, 0x3147, 0x3148,
            0x3149, 0x314a, 0x314b, 0x314c, 0x314d, 0x314e };

    private static final int[] medialVowels = {
            0x314f, 0x3150, 0x3151, 0x3152, 0x3153, 0x3154, 0x3155, 0x3156, 0x3157, 0x3158, 0x3159, 0x315a, 0x315b,
            0x315c, 0x315d, 0x315e, 0x315f, 0x3160, 0x3161, 0x3162, 0x3163 };

    /**
     * Entry 0 is zero, meaning no final; the 28 entries set the divisor, alongside 21 medials and
     * 19 initials.
     */
    private static final int[] finalConsonants = {
            '\000', 0x3131, 0x3132, 0x3133, 0x3134, 0x3135, 0x3136, 0x3137, 0x3139, 0x313a, 0x313b, 0x313c, 0x313d,
            0x313e, 0x313f, 0x3140, 0x3141, 0x3142, 0x3144, 0x3145, 0x3146, 0x3147, 0x3148, 0x314a, 0x314b, 0x314c,
            0x314d, 0x314e };

    public static int[] decomposeSyllable(char c, boolean lastChar) {
        // Characters below '가' or after '힣' come back unchanged in a one-element array.
        if ((c < '가') || (c > '힣')) return new int[] { c };
        int character = c;
        // 44032 is the code of '가', so character becomes the syllable's offset, where offset =
        // (initial * 21 + medial) * 28 + final; e.g. offset 29 gives final 1, medial (29 - 1) / 28
        // = 1 and initial 0.
        character -= 44032;
        int finalPart = character % finalConsonants.length;
        int medialPart = (character - finalPart) / finalConsonants.length;
        medialPart %= medialVowels.length;
        int initialPart = (character - finalPart) / finalConsonants.length / medialVowels.length;
        // An open last syllable omits the zero final, so a needle ending there matches a haystack
        // syllable with any final.
        if (lastChar && (finalPart == 0)) {
            return new int[] { initialConsonants[initialPart], medialVowels[medialPart] };
        }
        return new int[] { initialConsonants[initialPart], medialVowels[medialPart], finalConsonants[finalPart] };
    }

    public static List<int[]> decomposeText(String input) {
        // Each char gives one array, in order, and only the last index gets lastChar set to true.
        List<int[]> decomposedText = new ArrayList<int[]>(input.length());
        for (int i = 0; i < input.length(); i++) {
            boolean lastChar = i == (input.length() - 1);
            decomposedText.add(decomposeSyllable(input.charAt(i), lastChar));
        }
        return decomposedText;
    }

    public static List<List<int[]>> decomposeWithSplitFinal(String input) {
        List<int[]> decomposedList = decomposeText(input);
        List<List<int[]>> decomposedLists = new ArrayList<List<int[]>>();
        decomposedLists.add(decomposedList);
        if (decomposedList.size() > 0) {
            int[] lastDecomposed = decomposedList.get(decomposedList.size() - 1);
            // Only a last syllable with a non-zero final gets a second variant; a non-Hangul or
            // open last syllable gives a one-entry result.
            if ((lastDecomposed.length == 3) && (lastDecomposed[2] != 0)) {
                // Decomposing again yields fresh arrays, so changing lastSyllable leaves the first
                // variant intact.
                List<int[]> modifiedList = decomposeText(input);
                int[] lastSyllable = modifiedList.get(decomposedList.size() - 1);
                // Compound finals split into their two parts. Any other final comes back as {0,
                // final}, which clears the syllable's final and moves that value to a new trailing
                // entry.
                int[] subfinalConsonants = splitCompoundJamo(lastSyllable[2]);
                lastSyllable[2] = subfinalConsonants[0];
                modifiedList.add(new int[] { subfinalConsonants[1] });
                decomposedLists.add(modifiedList);
            }
        }
        return decomposedLists;
    }

    public static boolean containsSequence(List<int[]> needle, List<int[]> haystack) {
        // A needle longer than the haystack never matches; an empty needle matches at offset 0.
        if (needle.size() <= haystack.size()) {
            for (int i = 0; i <= haystack.size() - needle.size(); i++) {
                boolean equal = true;
                for (int j = 0; ((equal) && (j < needle.size())); j++) {
                    int[] one = haystack.get(i + j);
                    int[] other = needle.get(j);
                    // Only the needle array's length is walked, so a shorter needle array matches
                    // as a prefix: [a, b] fits [a, b, c].
                    if (one.length < other.length) equal = false;
                    boolean lastJamo = j == needle.size() - 1;
                    for (int k = 0; ((equal) && (k < other.length)); k++) {
                        boolean checkSplitVowel = k == 1;
                        // At the last needle position the medial (index 1) may also match through
                        // isSplitVowelMatch; everywhere else the values must be equal.
                        if ((!checkSplitVowel) || (!lastJamo) || (!isSplitVowelMatch(one[k], other[k]))) {
                            if (one[k] != other[k]) equal = false;
                        }
                    }
                }
                if (equal) return true;
            }
        }
        return false;
    }

    private static boolean isSplitVowelMatch(int one, int other) {
        boolean match = true;
        // Accepted pairs, haystack value to needle value: 12632–12634 to 12631, 12637–12639 to
        // 12636, and 12642 to 12641. Every other value fails here, which leaves exact comparison.
        switch (one) {
        case 12632:
        case 12633:
        case 12634:
            match = (12631 == other);
            break;
        case 12637:
        case 12638:
        case 12639:
            match = (12636 == other);
            break;
        case 12642:
            match = (12641 == other);
            break;
        default:
            match = false;
        }
        return match;
    }

    private static int[] splitCompoundJamo(int jamo) {
        int[] splitJamo = null;
        // Each listed compound maps to its two parts in order, e.g. 12595 to {12593, 12613}; zero
        // maps to null, which decomposeWithSplitFinal never passes in because it checks for
        // non-zero first.
        switch (jamo) {
        case 0:
            splitJamo = null;
            break;
        case 12595:
            splitJamo = new int[] { 12593, 12613 };
            break;
        case 12597:
            splitJamo = new int[] { 12596, 12616 };
            break;
        case 12598:
            splitJamo = new int[] { 12596, 12622 };
            break;
        case 12602:
            splitJamo = new int[] { 12601, 12593 };
            break;
        case 12603:
            splitJamo = new int[] { 12601, 12609 };
            break;
        case 12604:
            splitJamo = new int[] { 12601, 12610 };
            break;
        case 12605:
            splitJamo = new int[] { 12601, 12613 };
            break;
        case 12606:
            splitJamo = new int[] { 12601, 12620 };
            break;
        case 12607:
            splitJamo = new int[] { 12601, 12621 };
            break;
        case 12608:
            splitJamo = new int[] { 12601, 12622 };
            break;
        case 12612:
            splitJamo = new int[] { 12610, 12613 };
            break;
        default:
            splitJamo = new int[] { 0, jamo };
        }
        return splitJamo;
    }
}
