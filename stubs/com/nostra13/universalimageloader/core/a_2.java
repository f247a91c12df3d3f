// Stands in for com.nostra13.universalimageloader.core.a_2, the obfuscated UIL DefaultConfigurationFactory: b() is createFileNameGenerator.
package com.nostra13.universalimageloader.core;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

public final class a_2 {

    private a_2() {
    }

    public static FileNameGenerator b() {
        return DefaultConfigurationFactory.createFileNameGenerator();
    }
}
