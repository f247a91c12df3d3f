// Stands in for commons-lang 2 ArrayUtils (contains only); hands on to commons-lang3.
package org.apache.commons.lang;

public class ArrayUtils {

    public static boolean contains(Object[] array, Object objectToFind) {
        return org.apache.commons.lang3.ArrayUtils.contains(array, objectToFind);
    }
}
