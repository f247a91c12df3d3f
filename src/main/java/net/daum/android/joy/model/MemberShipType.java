package net.daum.android.joy.model;

/**
 * Whether a member joined or was excluded.
 */
public enum MemberShipType {
  ENTRANCE, EXCLUSION
}
