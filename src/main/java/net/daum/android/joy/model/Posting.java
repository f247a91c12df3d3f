package net.daum.android.joy.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A card on a group's timeline. Which of photos, video, voice, link, location, schedule, vote,
 * money and memberShip are set depends on type.
 */
public class Posting extends Card {
  private static final long serialVersionUID = -1178315720093287114L;

  public CardType type;
  public Group group;
  public Member writer;
  public String contents;
  public Date regdttm;
  public ServiceStatusType serviceStatusType;

  public Boolean isNotice;
  public int readCount;
  public List<Member> noticeMembers;
  public List<String> mentionedIdList;

  public Boolean isLiking;
  public Integer likeCount;
  public List<Member> likeMembers;

  public Integer commentCount;
  public List<Comment> comments;
  public boolean hasNewComment;

  public int photoCount;
  public List<Photo> photos;
  public Video video;
  public Voice voice;
  public Link link;
  public List<Link> links;
  public Location location;
  public Schedule schedule;
  public Vote vote;
  public Money money;
  public MemberShip memberShip;

  public String permLinkUrl;

  /**
   * Set on the device for a posting passed along from a list before its full copy is loaded.
   */
  @GsonExclude
  public boolean isSummary;

  /**
   * A membership card: who joined or was excluded, with the latest such members first.
   */
  public static class MemberShip extends Identifiable {
    private static final long serialVersionUID = 1846612407718365528L;

    public Member actor;
    public List<Member> members;
    public int memberCount;
  }

  @Override
  public CardType getCardType() {
    return type;
  }

  public boolean isNotice() {
    return isNotice != null && isNotice;
  }

  public boolean isLiking() {
    return isLiking != null && isLiking;
  }

  public boolean hasNewComments() {
    return hasNewComment;
  }

  public boolean isMyPosting(String userId) {
    return writer != null && writer.id != null && writer.id.equals(userId);
  }

  /**
   * Text (copied), photo, video, voice and schedule (to the calendar) cards can be saved.
   */
  public boolean isDownloadable() {
    return type == CardType.TEXT || type == CardType.PHOTO || type == CardType.VIDEO || type == CardType.VOICE
        || type == CardType.SCHEDULE;
  }

  /**
   * Cards shown normally can be shared, except membership cards.
   */
  public boolean isSharable() {
    return type != CardType.MEMBERSHIP && serviceStatusType != ServiceStatusType.BLIND;
  }

  /**
   * Whether the permanent link is already here, so sharing need not fetch it first.
   */
  public boolean isOpenPermLink() {
    return permLinkUrl != null && permLinkUrl.length() > 0;
  }

  /**
   * Number of photos loaded with this posting.
   */
  public int photoCount() {
    return photos != null ? photos.size() : 0;
  }

  /**
   * Adds a comment not already in the list (by id). commentCount grows to at least the list size.
   */
  public void addComment(Comment comment) {
    if (comments == null) {
      comments = new ArrayList<Comment>();
    }
    if (!comments.contains(comment)) {
      comments.add(comment);
      int count = commentCount != null ? commentCount : 0;
      commentCount = Math.max(count, comments.size());
    }
  }

  public void addComments(List<Comment> newComments) {
    if (newComments == null) {
      return;
    }
    for (Comment comment : newComments) {
      addComment(comment);
    }
  }

  public void removeComment(Comment comment) {
    if (comments != null && comments.remove(comment)) {
      int count = commentCount != null ? commentCount : 0;
      commentCount = Math.max(0, count - 1);
    }
  }
}
