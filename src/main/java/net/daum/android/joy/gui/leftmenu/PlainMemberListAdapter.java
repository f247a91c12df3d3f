/*
 * A MemberListAdapter subclass with a private constructor, so instances come only from create; it
 * keeps the context but adds no behaviour.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Context;

public final class PlainMemberListAdapter extends MemberListAdapter {
  private Context context;
  
  private PlainMemberListAdapter(Context context) {
    super(context);
    this.context = context;
    initialize();
  }
  
  public static PlainMemberListAdapter create(Context context) {
    return new PlainMemberListAdapter(context);
  }
  
  private void initialize() {}
}
