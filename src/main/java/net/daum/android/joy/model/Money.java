/*
 * Money details of a posting: the amount, currency and account, an optional split among members,
 * and who has paid so far.
 */
package net.daum.android.joy.model;

import java.util.List;

public class Money extends Identifiable {
  private static final long serialVersionUID = 4405437461297314569L;

  public Double amount;
  public String currency;
  public String account;
  public boolean isDutchTreat;
  public int dutchTreatCount;
  public boolean didPay;
  public int paidMemberCount;
  public List<Member> paidMembers;

  /**
   * The amount each person pays: the amount split over dutchTreatCount people.
   */
  public double getDutchTreatAmount() {
    double total = amount != null ? amount : 0;
    // A null amount counts as 0, and a count of 0 or less returns the whole amount, so 30000 over
    // 4 gives 7500.
    return dutchTreatCount > 0 ? total / dutchTreatCount : total;
  }
}
