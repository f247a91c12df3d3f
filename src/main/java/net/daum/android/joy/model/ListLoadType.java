package net.daum.android.joy.model;

/**
 * How a list load places its page: REFRESH replaces the list, RECENT reloads the newest page,
 * PREV appends the older page, NEXT adds newer items.
 */
public enum ListLoadType {
  REFRESH, RECENT, PREV, NEXT
}
