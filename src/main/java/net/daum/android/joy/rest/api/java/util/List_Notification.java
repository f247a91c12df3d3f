/*
 * Concrete ArrayList of Notification, giving that list a plain non-generic class.
 */
package net.daum.android.joy.rest.api.java.util;

import java.util.ArrayList;

import net.daum.android.joy.model.Notification;

public class List_Notification extends ArrayList<Notification> {}
