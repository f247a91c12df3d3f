// Stands in for commons-lang 2 StringUtils as this app calls it (obfuscated names); hands on to commons-lang3.
package org.apache.commons.lang;

import java.util.Collection;

public class StringUtils {

    /** isEmpty */
    public static boolean a(String str) {
        return org.apache.commons.lang3.StringUtils.isEmpty(str);
    }

    /** isNotEmpty */
    public static boolean b(String str) {
        return org.apache.commons.lang3.StringUtils.isNotEmpty(str);
    }

    /** isBlank */
    public static boolean c(String str) {
        return org.apache.commons.lang3.StringUtils.isBlank(str);
    }

    /** isNotBlank */
    public static boolean d(String str) {
        return org.apache.commons.lang3.StringUtils.isNotBlank(str);
    }

    /** defaultString */
    public static String e(String str) {
        return org.apache.commons.lang3.StringUtils.defaultString(str);
    }

    /** equals */
    public static boolean a(String str1, String str2) {
        return org.apache.commons.lang3.StringUtils.equals(str1, str2);
    }

    /** equalsIgnoreCase */
    public static boolean b(String str1, String str2) {
        return org.apache.commons.lang3.StringUtils.equalsIgnoreCase(str1, str2);
    }

    /** contains */
    public static boolean c(String str, String searchStr) {
        return org.apache.commons.lang3.StringUtils.contains(str, searchStr);
    }

    /** split */
    public static String[] d(String str, String separatorChars) {
        return org.apache.commons.lang3.StringUtils.split(str, separatorChars);
    }

    /** abbreviate */
    public static String a(String str, int maxWidth) {
        return org.apache.commons.lang3.StringUtils.abbreviate(str, maxWidth);
    }

    /** replace */
    public static String a(String text, String searchString, String replacement) {
        return org.apache.commons.lang3.StringUtils.replace(text, searchString, replacement);
    }

    /** join */
    public static String a(Collection<?> collection, String separator) {
        return org.apache.commons.lang3.StringUtils.join(collection, separator);
    }
}
