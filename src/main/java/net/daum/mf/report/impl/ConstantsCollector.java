/*
 * Reflects over the public fields of a class, inherited ones included, and writes each static one
 * as a "NAME=value" line, so public static int X = 3 gives "X=3\n".
 */
package net.daum.mf.report.impl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Lists the public static fields of a class as "NAME=value" lines.
 */
final class ConstantsCollector {

    private ConstantsCollector() {
    }

    public static String collect(Class<?> someClass) {
        StringBuilder result = new StringBuilder();
        for (Field field : someClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            result.append(field.getName()).append('=');
            try {
                // Static fields need no instance, hence null; any failure prints N/A instead.
                result.append(field.get(null));
            } catch (Exception e) {
                result.append("N/A");
            }
            result.append('\n');
        }
        return result.toString();
    }
}
