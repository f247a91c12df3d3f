/*
 * Concrete ArrayList of String, giving that list a plain non-generic class.
 */
package net.daum.android.joy.rest.api.java.util;

import java.util.ArrayList;

public class List_String extends ArrayList<String> {}
