// Stands in for org.a.a.e, the obfuscated AndroidAnnotations SdkVersionHelper: a() is getSdkInt.
package org.a.a;

import org.androidannotations.api.SdkVersionHelper;

public final class e {

    private e() {
    }

    public static int a() {
        return SdkVersionHelper.getSdkInt();
    }
}
