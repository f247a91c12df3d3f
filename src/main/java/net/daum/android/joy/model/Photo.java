package net.daum.android.joy.model;

public class Photo extends Identifiable {
  private static final long serialVersionUID = -2467993718820547712L;

  public String url;

  /**
   * Height of the loaded image in pixels, kept on the device so a reloaded posting can lay out
   * before the image loads again. 0 while unknown.
   */
  @GsonExclude
  private int heightHint;

  public int getHeightHint() {
    return heightHint;
  }

  public void setHeightHint(int heightHint) {
    this.heightHint = heightHint;
  }
}
