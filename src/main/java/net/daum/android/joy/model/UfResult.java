package net.daum.android.joy.model;

import net.daum.android.joy.model.write.JoyImage;

/**
 * Outcome of one file upload: the stored file's details, or the error that stopped it.
 */
public class UfResult {

  public Exception error;
  public FileInfo fileinfo;

  public static class FileInfo {
    /**
     * Key of the stored file on the upload server.
     */
    public String key;
    public String realname;
    public String mimetype;
    public Long filesize;
  }

  public String getKey() {
    return fileinfo != null ? fileinfo.key : null;
  }

  /**
   * The uploaded file as an image to attach to a posting or comment.
   */
  public JoyImage getJoyImage() {
    JoyImage image = new JoyImage();
    image.vendor = "DAUM";
    image.key = getKey();
    if (fileinfo != null) {
      image.mimeType = fileinfo.mimetype;
      image.name = fileinfo.realname;
      image.size = fileinfo.filesize;
    }
    return image;
  }
}
