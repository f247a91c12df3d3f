package net.daum.android.joy.model;

@SuppressWarnings("SpellCheckingInspection")
public enum NotificationType {
  NOTICE, NEW_POSTING, MODIFY_GROUPNAME, COMMENT, MEMBER_ENTRANCE, MENTIONED_POSTING, MENTIONED_COMMENT,
  LIKE_CARD, COMMENT_OPERATOR_DELETE, COMMENT_BLIND, CARD_OPERATOR_DELETE, CARD_BLIND, SERVICE_NOTICE, EXCLUSION,
  /**
   * A comment that only refreshes the screens, with no notification shown.
   */
  SLIENT_COMMENT
}
