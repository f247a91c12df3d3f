// Stands in for Facebook SDK 3 model.GraphUser (the members the app reads).
package com.facebook.model;

public interface GraphUser {

    String getId();

    String getName();

    /** MM/dd/yyyy, or null. */
    String getBirthday();
}
