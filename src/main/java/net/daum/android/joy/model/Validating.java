package net.daum.android.joy.model;

/**
 * A form that checks its own fields before it is sent.
 */
public interface Validating {
  ValidateErrors validate();
}
