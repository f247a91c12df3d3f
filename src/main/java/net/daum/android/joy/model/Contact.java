/*
 * Phone contact with a fixed id, name, number and photo address, plus a mutable checked flag;
 * toString gives the name.
 */
package net.daum.android.joy.model;

import android.net.Uri;

public class Contact {
  public final long id;
  public final String name;
  public final String phoneNumber;
  public final String photoUrl;
  public boolean checked;

  public Contact(long id, String name, String phoneNumber, Uri photoUrl) {
    this.id = id;
    this.name = name;
    this.phoneNumber = phoneNumber;
    // The Uri is stored as text, and a null Uri becomes the string "null".
    this.photoUrl = String.valueOf(photoUrl);
  }

  @Override
  public String toString() {
    return name;
  }
}
