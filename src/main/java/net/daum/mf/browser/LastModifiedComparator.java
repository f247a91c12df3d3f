/*
 * Orders File objects by modification time, oldest first. Because the Comparator is raw, compare
 * casts both arguments to File and throws ClassCastException for anything else.
 */
package net.daum.mf.browser;

import java.io.File;
import java.util.Comparator;

final class LastModifiedComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return compareLastModified(((File) first), ((File) second));
    }

    public int compareLastModified(File file1, File file2) {
        // lastModified gives 0 for a missing file, so such files sort first.
        long file1LastModified = file1.lastModified();
        long file2LastModified = file2.lastModified();

        if (file1LastModified < file2LastModified) {
            return -1;
        } else if(file1LastModified > file2LastModified) {
            return 1;
        } else {
            return 0;
        }
    }
}
