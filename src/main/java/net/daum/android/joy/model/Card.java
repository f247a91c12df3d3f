/*
 * Identifiable base class for card models; each subclass names its CardType.
 */
package net.daum.android.joy.model;

public abstract class Card extends Identifiable {
  private static final long serialVersionUID = -5683614484764215774L;

  abstract public CardType getCardType();
}
