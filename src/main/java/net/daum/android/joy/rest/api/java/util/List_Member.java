/*
 * Concrete ArrayList of Member, giving that list a plain non-generic class.
 */
package net.daum.android.joy.rest.api.java.util;

import java.util.ArrayList;

import net.daum.android.joy.model.Member;

public class List_Member extends ArrayList<Member> {}
