/*
 * Comment model holding text, images, photos, links, a writer and mentioned ids. Equality and hash
 * use the id, but equals also requires the exact same class, so a CommentTyping never equals a
 * Comment with the same id.
 */
package net.daum.android.joy.model;

import java.util.Date;
import java.util.List;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.model.write.JoyImage;

public class Comment extends Identifiable implements Validating {
  private static final long serialVersionUID = -838084861839052321L;

  public String contents;
  public List<JoyImage> images;
  public List<Photo> photos;
  public List<Link> links;
  public Member writer;
  public ServiceStatusType serviceStatusType;
  public List<String> mentionedIdList;
  public Date regdttm;

  @GsonExclude
  public String filePath;

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((id == null) ? 0 : id.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    Comment other = (Comment) obj;
    if (id == null) {
      if (other.id != null)
        return false;
    } else if (!id.equals(other.id))
      return false;
    return true;
  }

  @Override
  public ValidateErrors validate() {
    final ValidateErrors validateErrors = new ValidateErrors();
    // Contents must be 1 to 500 characters only for a comment with neither a file path nor a photo
    // list; otherwise empty contents pass.
    if (filePath == null && photos == null) {
      validateErrors.checkMaxLength(contents, 500, "comment.content");
      validateErrors.checkMinLength(contents, 1, "comment.content");
    }
    return validateErrors;
  }

  /**
   * A null writer counts as not written by the current user.
   */
  public boolean isWrittenByMe() {
    return writer != null && JoyBaseApplication.getInstance().isCurrentUser(writer.id);
  }

  public boolean hasPhoto() {
    return photos != null && !photos.isEmpty();
  }

  public boolean hasLink() {
    return links != null && !links.isEmpty();
  }
}
