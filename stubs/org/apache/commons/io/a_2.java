// Stands in for org.apache.commons.io.a_2, the obfuscated commons-io FileUtils: b(File) is deleteQuietly.
package org.apache.commons.io;

import java.io.File;

public final class a_2 {

    private a_2() {
    }

    public static boolean b(File file) {
        return FileUtils.deleteQuietly(file);
    }
}
