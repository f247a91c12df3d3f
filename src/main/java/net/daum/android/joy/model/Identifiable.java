package net.daum.android.joy.model;

import java.io.Serializable;

/**
 * Base of the model objects the server identifies by a string id.
 */
public abstract class Identifiable implements Serializable {
  private static final long serialVersionUID = -1937266021542467307L;

  public String id;
}
