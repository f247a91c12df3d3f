/*
 * Single test of whether some input text counts as a match.
 */
package net.daum.android.joy.gui.posting;

public interface SuggestionFilter {
    boolean matches(CharSequence input);
}
