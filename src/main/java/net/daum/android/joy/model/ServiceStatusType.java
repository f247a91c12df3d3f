package net.daum.android.joy.model;

/**
 * SERVICE for content shown normally, BLIND for content hidden by an operator.
 */
public enum ServiceStatusType {
  SERVICE, BLIND
}
