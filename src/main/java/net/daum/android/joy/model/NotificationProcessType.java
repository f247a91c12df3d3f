package net.daum.android.joy.model;

/**
 * The kind of background transfer a progress notification belongs to.
 */
public enum NotificationProcessType {
  UPLOAD, DOWNLOAD
}
