package net.daum.android.joy.model;

/**
 * Member list order sent as the sort parameter: A by last visit, N by name.
 */
public enum MemberListOrder {
  A, N
}
