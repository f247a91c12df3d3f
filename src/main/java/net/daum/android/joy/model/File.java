/*
 * Card model for an attached file with its name, MIME type and URL; it reports CardType.TEXT.
 */
package net.daum.android.joy.model;

public class File extends Card {
  private static final long serialVersionUID = 9109487966356878424L;

  public String filename;
  public String mimeType;
  public String url;

  @Override
  public CardType getCardType() {
    return CardType.TEXT;
  }
}
