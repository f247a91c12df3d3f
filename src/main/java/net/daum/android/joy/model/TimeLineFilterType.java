package net.daum.android.joy.model;

/**
 * Which postings the timeline shows: all, notices only, or schedules only.
 */
public enum TimeLineFilterType {
  ALL, NOTICE, SCHEDULE
}
