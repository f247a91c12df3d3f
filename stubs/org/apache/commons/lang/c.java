// Stands in for org.apache.commons.lang.c, the obfuscated commons-lang 2 StringUtils; same members as the StringUtils stand-in.
package org.apache.commons.lang;

public class c extends StringUtils {
}
