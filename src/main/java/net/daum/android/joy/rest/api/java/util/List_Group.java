/*
 * Concrete ArrayList of Group, giving that list a plain non-generic class.
 */
package net.daum.android.joy.rest.api.java.util;

import java.util.ArrayList;

import net.daum.android.joy.model.Group;

@SuppressWarnings("serial")
public class List_Group extends ArrayList<Group> {}
