package net.daum.android.joy.model;

/**
 * Encoding state of an uploaded video.
 */
public enum VideoStatus {
  PROCESSING, AVAILABLE, FAIL
}
